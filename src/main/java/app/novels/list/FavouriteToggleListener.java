/*
 * Toggles the current novel's favourite state on click. The state is a key named "fav" plus
 * novelactivity.novelId, kept in a preferences file of the same name, and only its presence
 * matters. Each toggle also swaps the fav_image background between fav_white and fav_white_fill
 * and shows a toast. The toast text is placed in activity.statusMessage just before
 * showStatusToast is called.
 */
package app.novels.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;


import com.areej.shah.urdu.novels.offline.R;

import syradex.com.gradle7.novelactivity;

public final class FavouriteToggleListener implements View.OnClickListener {
    public final novelactivity activity;

    public FavouriteToggleListener(novelactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("fav" + novelactivity.novelId, Context.MODE_PRIVATE);
        // The branch is chosen by whether the novel's "fav" key exists; the first branch removes
        // the key, the second writes it.
        if (this.activity.prefs.contains("fav" + novelactivity.novelId)) {
            this.activity.prefs = this.activity.getSharedPreferences("fav" + novelactivity.novelId, Context.MODE_PRIVATE);
            this.activity.prefsEditor = this.activity.prefs.edit();
           this.activity.prefsEditor.remove("fav" + novelactivity.novelId);
            // apply() returns before the disk write finishes; the add branch below uses commit(),
            // which writes synchronously.
            this.activity.prefsEditor.apply();
            ((ImageView) this.activity.findViewById(R.id.fav_image)).setBackgroundResource(R.drawable.fav_white);
            // showStatusToast takes no argument, so statusMessage must be set first.
            this.activity.statusMessage = novelactivity.novelName + "\nRemoved from Favourities";
           this.activity.showStatusToast();
        }else {
            this.activity.prefs = this.activity.getSharedPreferences("fav" + novelactivity.novelId, Context.MODE_PRIVATE);
            this.activity.prefsEditor = this.activity.prefs.edit();
            // Only the key's existence marks a favourite; the stored value is never read here.
            this.activity.prefsEditor.putString("fav" + novelactivity.novelId, "");
            this.activity.prefsEditor.commit();
            ((ImageView) this.activity.findViewById(R.id.fav_image)).setBackgroundResource(R.drawable.fav_white_fill);
            this.activity.statusMessage = novelactivity.novelName + "\nAdded to Favourities";
            this.activity.showStatusToast();
        }
    }
}
