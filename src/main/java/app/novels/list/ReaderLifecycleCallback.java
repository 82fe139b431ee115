package app.novels.list;

import androidx.activity.result.c_2;

import syradex.com.gradle7.mainreadingdownload;

/**
 * Clears the reader's active ad in w() and resumes reading in s().
 */
public class ReaderLifecycleCallback extends c_2 {
    public final mainreadingdownload reader;

    public ReaderLifecycleCallback(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void s() {
        String tag = mainreadingdownload.TAG;
        reader.resumeAfterAd();
    }
    @Override
    public void w() {
        reader.activeAd = null;
    }
}
