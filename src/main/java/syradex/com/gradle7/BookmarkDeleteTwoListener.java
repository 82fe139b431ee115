/*
 * Runs the same confirm-and-delete flow for the second bookmark slot, using the "b2" prefixes and
 * the second pair of bookmark cards. The click handler reads the saved page from the per-novel
 * preferences file and shows it in a YES/NO dialog. YES removes both keys, shows a toast, fades
 * the clicked view and then hides both cards when the fade ends. Like the first slot, it
 * overwrites the host's shared prefs, prefsEditor and toastMessage fields.
 */
package syradex.com.gradle7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;

public final class BookmarkDeleteTwoListener implements View.OnClickListener {

    public final bookmarksdownload host;
    public final Button button;

    public BookmarkDeleteTwoListener(final bookmarksdownload host, Button button) {
        this.host = host;
        this.button = button;
    }

    @Override
    public final void onClick(final View v) {
        host.prefs = host.getSharedPreferences("bk_b2" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        // The page key "bks_b2" plus novelKey lives inside the file "bk_b2" plus novelKey; a
        // missing entry yields 0, shown as Page # 0.
        int page = host.prefs.getInt("bks_b2" + bookmarksdownload.novelKey, 0);
        final AlertDialog.Builder builder = new AlertDialog.Builder(host, R.style.Theme_Dialog);
        builder.setIcon(R.drawable.delete);
        builder.setTitle("Delete Bookmark");
        final int finalPage = page;
        String message = "Are you sure to delete Page # " + finalPage + " from Bookmarks.";
        builder.setMessage(message);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                host.toastMessage = "Page # " + finalPage + " deleted from Bookmarks";
                host.showToast();
                // The editor comes from host.prefs as it is when YES is tapped, which is the field
                // this click assigned unless another listener has reassigned it since.
                host.prefsEditor = host.prefs.edit();
                host.prefsEditor.remove("bk_b2" + bookmarksdownload.novelKey);
                host.prefsEditor.remove("bks_b2" + bookmarksdownload.novelKey);
                host.prefsEditor.apply();
                // These card ids end in 2, matching this slot; the first slot hides the cards
                // without the suffix.
                final CardView cardText = host.findViewById(R.id.abehayattext2);
                final CardView cardView = host.findViewById(R.id.abehayat2);
                // the clicked view fades out, then both bookmark cards are hidden
                v.animate().alpha(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        cardText.setVisibility(View.GONE);
                        cardView.setVisibility(View.GONE);
                    }
                });
                // The button is clicked immediately rather than after the 400 ms fade, since the
                // animation end callback only hides the cards.
                button.performClick();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
