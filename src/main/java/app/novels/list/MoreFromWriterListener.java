/*
 * Leaves a novel's screen for the writer's novel list. A click starts writersnovelslist and
 * finishes the calling novelactivity, so Back does not return to it.
 */
package app.novels.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.writersnovelslist;
import syradex.com.gradle7.novelactivity;

public final class MoreFromWriterListener implements View.OnClickListener {
    public final novelactivity activity;
    public final Context context;
    public MoreFromWriterListener(novelactivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.context, writersnovelslist.class);
        // CLEAR_TOP closes any activities above an existing writersnovelslist in the task rather
        // than stacking another instance above them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
