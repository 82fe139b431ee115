/*
 * Cycles the reader's auto-scroll speed up by 1 per tap and wraps to 0.5 past 4.5: from 0.5 it
 * goes 1.5, 2.5, 3.5, 4.5, then 0.5.
 */
package app.novels.list;

import android.view.View;

import syradex.com.gradle7.mainreadingdownload;

public class SpeedToggleListener implements View.OnClickListener {
    public final mainreadingdownload reader;

    public SpeedToggleListener(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(View v) {
        reader.scrollSpeed += 1.0f;
        if (reader.scrollSpeed > 4.5f) reader.scrollSpeed = 0.5f;
    }
}
