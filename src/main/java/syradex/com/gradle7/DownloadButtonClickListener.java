/*
 * Starts a novel download on click. It keeps the screen on and shows a horizontal progress dialog,
 * clears the novel's saved entry and one matching recent-link entry, builds the file URL and runs
 * a background DownloadTask. That task streams the file into the app's external ".dll" folder.
 * DownloadCancelListener carries the activity and URL and owns the task; the task updates
 * novel.progressDialog as bytes arrive and calls finishDownload in onPostExecute. The dialog must
 * exist before the task starts because doInBackground writes to it, and the novel's shared prefs
 * and prefsEditor fields are reassigned several times along the way.
 */
package syradex.com.gradle7;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;

import com.areej.shah.urdu.novels.offline.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

public final class DownloadButtonClickListener implements View.OnClickListener {
    public final novelactivity novel;
    public final Context context;

    public DownloadButtonClickListener(novelactivity novel, Context context) {
        this.novel = novel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        novel.statusMessage = "Download Started......!";
        novel.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        novel.showStatusToast();
        // Progress is a percent from 0 to 100. The back key and outside taps cannot dismiss this
        // dialog, so it is closed only through its buttons or from code.
        novel.progressDialog = new ProgressDialog(context, R.style.Theme_Dialog);
        novel.progressDialog.setIcon(R.drawable.dnlodiconwhite);
        novel.progressDialog.setTitle("Downloading....");
        novel.progressDialog.setMessage("Download Size  " + novelactivity.downloadSize + " Approx.");
        novel.progressDialog.setMax(100);
        novel.progressDialog.setProgressDrawable(novel.getDrawable(R.drawable.customprogressbar));
        novel.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        novel.progressDialog.setCancelable(false);
        novel.progressDialog.setIndeterminate(false);
        novel.progressDialog.setCanceledOnTouchOutside(false);
        // The novel's saved entry is removed before the new download starts.
        novel.prefs = novel.getSharedPreferences("savenovel" + novelactivity.novelId, Context.MODE_PRIVATE);
        novel.prefsEditor = novel.prefs.edit();
        novel.prefsEditor.remove("savefornovel" + novelactivity.novelId);
        novel.prefsEditor.apply();
        String dlnk_recent = "";
        String dlnk_recent_b = "";
        String dlnk_recent_c = "";
        String xx1 = "";
        novel.prefs = novel.getSharedPreferences("dlnk_recent", Context.MODE_PRIVATE);
        dlnk_recent = novel.prefs.getString("dlnk_recent", dlnk_recent);
        novel.prefs = novel.getSharedPreferences("dlnk_recent_b", Context.MODE_PRIVATE);
        dlnk_recent_b = novel.prefs.getString("dlnk_recent_b", dlnk_recent_b);
        novel.prefs = novel.getSharedPreferences("dlnk_recent_c", Context.MODE_PRIVATE);
        dlnk_recent_c = novel.prefs.getString("dlnk_recent_c", dlnk_recent_c);
        novel.prefs = novel.getSharedPreferences("xx1", Context.MODE_PRIVATE);
        xx1 = novel.prefs.getString("xx1", xx1);
        SharedPreferences.Editor editor;
        // Only the first of the three recent-link slots whose value equals the stored xx1 value is
        // cleared. For example, if dlnk_recent differs and dlnk_recent_b matches, only
        // dlnk_recent_b is removed, and dlnk_recent_c is kept even if it also matches.
        if (dlnk_recent.equals(xx1)) {
            editor = novel.getSharedPreferences("dlnk_recent", Context.MODE_PRIVATE).edit();
            editor.remove("dlnk_recent");
            editor.apply();
        } else if (dlnk_recent_b.equals(xx1)) {
            editor = novel.getSharedPreferences("dlnk_recent_b", Context.MODE_PRIVATE).edit();
            editor.remove("dlnk_recent_b");
            editor.apply();
        } else if (dlnk_recent_c.equals(xx1)) {
            editor = novel.getSharedPreferences("dlnk_recent_c", Context.MODE_PRIVATE).edit();
            editor.remove("dlnk_recent_c");
            editor.apply();
        }
        File filePath = context.getExternalFilesDir(".dll");
        // If the folder neither exists nor can be created, nothing after this runs, not even the
        // progress dialog.
        boolean exists = (filePath.exists()) || filePath.mkdirs();
        if (exists) {
            // The URL is the server base plus the category string resource, a fixed path, then a
            // file name formed from the novel id between fixed fragments. doInBackground writes
            // the same name into the local folder.
            StringBuilder sb = new StringBuilder();
            sb.append(MyApplication.server);
            sb.append(novel.getString(R.string.appcatnames));
            sb.append("/");
            sb.append("f");
            sb.append("i").append("l").append("e").append("s");
            sb.append("/");
            sb.append(".");
            sb.append(novelactivity.novelId).append("A").append("bh").append("52");
            sb.append("3c");
            sb.append("b");
            sb.append("14");
            sb.append("7A");
            String url = sb.toString();
            Objects.toString(context.getExternalFilesDir(".dll"));
            // DownloadTask is an inner class of this listener, so creating it needs this instance,
            // which also supplies the activity and URL.
            DownloadCancelListener download = new DownloadCancelListener(novel, url);
            // The task is started only when the network check passes; the dialog below is set up
            // and shown either way.
            if (novel.isNetworkAvailable()) {
                download.downloadTask = download.new DownloadTask();
                download.downloadTask.execute(new String[0]);
            }
            // The listener object passed here holds the downloadTask reference that the cancel
            // button's handler receives.
            novel.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel Download", new CancelDownloadListener(download));
            novel.progressDialog.show();
        }
    }

    /**
     * Bundles the state of one download: the activity to report to, the source URL and the running
     * task.
     */
    public final class DownloadCancelListener implements DialogInterface.OnCancelListener {
        public final DownloadButtonClickListener outer = DownloadButtonClickListener.this;

        public DownloadCancelListener(novelactivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        public novelactivity activity;
        public String url;

        @Override
        public void onCancel(DialogInterface v) {
        }

        /**
         * This is null until onClick starts the task, and stays null when the network check fails.
         */
        public DownloadTask downloadTask;

        /**
         * Raw AsyncTask: parameters and result are plain Objects, and the task ignores the empty
         * String array it is given.
         */
        public final class DownloadTask extends AsyncTask {

            @Override
            public Object doInBackground(Object[] aurl) {
                InputStream input = null;
                OutputStream output = null;
                // The file name matches the last path segment of the URL built in onClick.
                String target = activity.getExternalFilesDir(".dll") + "/." + novelactivity.novelId + "Abh523cb147A";
                try {
                    URL url = new URL(DownloadCancelListener.this.url);
                    URLConnection connect = url.openConnection();
                    int contentLength = connect.getContentLength();
                    connect.setReadTimeout(10);
                    connect.setConnectTimeout(10);
                    connect.connect();
                    Objects.requireNonNull(DownloadCancelListener.this.url.substring(DownloadCancelListener.this.url.lastIndexOf('.') + 1));
                    // url.openStream() opens a fresh connection rather than reading from connect.
                    // The data arrives through an 8 KB buffer and is read in 256-byte chunks.
                    input = new BufferedInputStream(url.openStream(), 8192);
                    output = new FileOutputStream(target);
                    byte[] data = new byte[256];
                    long total = 0L;
                    int lastUpdate = 0;

                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Multiplied before dividing so a long total keeps precision, e.g. 512000
                        // of 1024000 bytes gives 50. An unknown length (-1 or 0) shows 0.
                        int progress = contentLength > 0 ? (int) (total * 100 / contentLength) : 0;
                        // These calls run on the worker thread once per chunk, and the size label
                        // is refreshed every time.
                        novel.progressDialog.setProgress(progress);
                        novel.progressDialog.setProgressNumberFormat(novelactivity.formatSize(total));
                        // lastUpdate stores the last multiple of 10 reached, such as 30 at 30%, so
                        // this branch runs once per 10% step.
                        if (progress % 10 == 0 && lastUpdate != progress) {
                            novel.progressDialog.setProgressNumberFormat(novelactivity.formatSize(total));
                            lastUpdate = progress;
                        }


                        output.write(data, 0, count);
                    }
                    // On success the streams are closed only here; if anything throws, the catch
                    // block closes them instead.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // A failed transfer closes both streams and deletes the file, so finishDownload
                    // reports the error instead of keeping a truncated novel.
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception ignored) {
                    }
                    new File(target).delete();
                }
                // The result is always null. The outcome is left in the target file, which is
                // either complete or deleted.
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                try {
                    // finishDownload is called only if the network is up when the task ends. Any
                    // exception it throws is turned into the failure toast.
                    if (novel.isNetworkAvailable()) {
                        activity.finishDownload();
                    }
                } catch (Exception e) {
                    novel.statusMessage = "Download Failed..! Please try again...";
                    novel.showStatusToast();
                }

            }
        }
    }

}
