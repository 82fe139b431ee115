/*
 * Tests the detail page that a row of the main list opens: what it shows, downloading with ads
 * off, with ads on and with a failed ad load, cancelling, network failures, the favourite toggle,
 * the writer link and the update badge. Each test reaches the page through page(), which loads the
 * main list, taps a row and follows the activity that starts. The app and the test share state
 * through shared preferences read with prefs(), the files in the ".dll" external folder, and
 * toasts. premium() writes the two preferences that turn ads off, and it must run before the page
 * opens.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import ads.AdStandIn;

import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.drawer.writersnovelslist;

public class NovelPageTest extends AppRun {

    /** Switches ads off the way the app does: premium bought now. */
    private static void premium() {
        prefs("pre").edit().putString("prem", "").commit();
        // Both edits use commit(), which writes synchronously, so a page opened right afterwards
        // already reads them.
        prefs("time").edit().putLong("prem_active_time", System.currentTimeMillis()).commit();
    }

    /** The page of the novel at a position of the main list, opened as the list opens it. */
    private novelactivity page(int position) {
        drawer main = loadedMain();
        // With no interstitial held, the row tap is expected to start the page directly, and
        // follow(main) returns that page.
        main.interstitialAd = null;
        tapRow(main.bookList, position);
        return (novelactivity) follow(main);
    }

    /** The novel files in the download folder. */
    private static String[] files(Activity activity) {
        // File.list returns null when the folder is missing or cannot be read, so that case counts
        // as zero files instead of failing the length checks.
        String[] names = activity.getExternalFilesDir(".dll").list();
        return names == null ? new String[0] : names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextScreen(Activity from) {
        // Robolectric takes the intent off its queue of started activities, so a second call sees
        // the next one; when nothing was started this throws a NullPointerException.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pageShowsTheNovel() {
        // Rows are zero-based and preference keys one-based: position 0 is n1, 1 is n2, 2 is n3
        // and 3 is n4, as the other tests use them.
        novelactivity novel = page(1);
        assertEquals("Winter Letters", text(novel, R.id.namenoveltext));
        assertEquals("Umera Ahmed", text(novel, R.id.by));
        assertEquals("Download Size 1 KB Approx.", text(novel, R.id.downloadsize));
        ImageView cover = novel.findViewById(R.id.imagevvv);
        // The cover arrives asynchronously, so the status-bar colour is checked only after the
        // image is set.
        until(() -> cover.getDrawable() != null);
        assertEquals(android.graphics.Color.parseColor("#AA3C3C"), novel.getWindow().getStatusBarColor());
        // This passes only when the label is made of "DOWNLOAD" alone (or is empty), unlike the
        // "UPDATE" label in the update test.
        assertEquals("", text(novel, R.id.textviewiiicd).replace("DOWNLOAD", ""));

        prefs("ur").edit().putString("ur", "").commit();
        prefs("nighttemp").edit().putString("nighttemp", "").commit();
        // A fresh launch reads both flags at creation, and the same novel is expected again, now
        // with its Urdu title and the dark status bar.
        novel = launch(novelactivity.class);
        assertEquals("سردیوں کے خط", text(novel, R.id.namenoveltext));
        assertEquals(novel.getResources().getColor(R.color.darktop), novel.getWindow().getStatusBarColor());
    }

    @Test
    public void downloadWithAdsOffFetchesTheFileAndOpensTheReader() {
        premium();
        novelactivity novel = page(1);
        prefs("update" + "n2").edit().putString("update" + "n2", "1 KB").commit();
        click(novel, R.id.dnlod);
        // With ads off, the progress dialog exists as soon as the click returns, so no ad comes
        // first.
        assertNotNull(novel.progressDialog);
        until(() -> shadowOf(novel).getNextStartedActivity() != null);
        assertEquals(1, files(novel).length);
        // The stored file is named after the novel's key with a leading dot.
        assertTrue(files(novel)[0].startsWith(".n2"));
        assertTrue(new File(novel.getExternalFilesDir(".dll"), files(novel)[0]).length() > 0);
        assertTrue(prefs("savenovel" + "n2").contains("savefornovel" + "n2"));
        assertFalse(prefs("update" + "n2").contains("update" + "n2"));
        assertEquals("Download completed", toast());
        assertTrue(novel.isFinishing());
    }

    @Test
    public void downloadWithAdsOnShowsTheRewardedAdAndPaysFiveCoins() {
        novelactivity novel = page(0);
        // Position 0 with no premium keys written keeps ads on, so the download goes through the
        // rewarded ad first.
        assertTrue(novel.adsEnabled);
        click(novel, R.id.dnlod);
        until(() -> novel.isFinishing());
        // AdStandIn.present calls shown, then the reward, then dismissed, and the reward is what
        // adds these 5 coins.
        assertEquals(5, prefs("coin").getInt("coins", 0));
        assertEquals(1, novel.isUnlockEnabled);
        assertTrue(prefs("savenovel" + "n1").contains("savefornovel" + "n1"));
        assertEquals(mainreadingdownload.class.getName(), nextScreen(novel));
    }

    @Test
    public void downloadGoesAheadWhenTheAdFailsToLoad() {
        // The static flag makes every ad load report "No fill", and the finally block clears it so
        // later tests get ads again.
        AdStandIn.noFill = true;
        try {
            novelactivity novel = page(3);
            click(novel, R.id.dnlod);
            until(() -> novel.isFinishing());
            // No reward was earned, so the coin count stays 0, yet the novel is still saved.
            assertEquals(0, prefs("coin").getInt("coins", 0));
            assertTrue(prefs("savenovel" + "n4").contains("savefornovel" + "n4"));
        } finally {
            AdStandIn.noFill = false;
        }
    }

    @Test
    public void offlineDownloadWritesNothing() {
        novelactivity novel = page(1);
        offline();
        click(novel, R.id.dnlod);
        assertTrue(toast().startsWith("No Internet Connection"));
        assertNull(novel.progressDialog);
        assertEquals(0, files(novel).length);
    }

    @Test
    public void cancelStopsTheDownloadAndDeletesItsFile() throws InterruptedException {
        premium();
        novelactivity novel = page(1);
        // The download waits behind another background task until the cancel is confirmed.
        CountDownLatch gate = new CountDownLatch(1);
        // AsyncTask.execute runs tasks one at a time on a shared serial executor, and that is what
        // holds the page's download behind this task.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the interruption is not lost when the
                    // task returns.
                    Thread.currentThread().interrupt();
                }
                return null;
            }
        }.execute();
        click(novel, R.id.dnlod);
        // The negative button asks to cancel, and the positive button of the confirmation that
        // follows confirms it, all before the download has begun.
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // Opening the gate lets the held download run, and it should find itself cancelled.
        gate.countDown();
        // The sleep gives background threads real time to finish, then idle lets the main thread
        // handle what they posted.
        Thread.sleep(300);
        idle(500);
        assertEquals("Download Canceled", toast());
        assertEquals(0, files(novel).length);
        // The mask is 0 only when the page has cleared its keep-screen-on flag.
        assertEquals(0, novel.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertNull(shadowOf(novel).getNextStartedActivity());
    }

    @Test
    public void missingFileAfterTheTaskReportsAnError() {
        premium();
        novelactivity novel = page(1);
        // With the test server stopped, the request cannot fetch anything, so the task ends with
        // no file to open.
        server.stop();
        server = null;
        click(novel, R.id.dnlod);
        until(() -> "Download Error..! Please Try again...".equals(toast()));
        assertEquals(0, files(novel).length);
        assertNull(shadowOf(novel).getNextStartedActivity());
    }

    @Test
    public void droppedTransferReportsAnErrorAndKeepsNoFile() throws java.io.IOException {
        premium();
        novelactivity novel = page(3);
        // Each connection gets 700 of the 5000 bytes it announces, then is reset as by a dropped network.
        java.net.ServerSocket dropping = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                while (true) {
                    try (java.net.Socket client = dropping.accept()) {
                        java.io.BufferedReader request = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream()));
                        // An HTTP request head ends with an empty line, so reading stops there and
                        // the response can follow.
                        while (!request.readLine().isEmpty()) {
                            // the request's head
                        }
                        // The announced length of 5000 makes the app expect 4300 more bytes after
                        // the 700 that arrive.
                        client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\n\r\n".getBytes());
                        client.getOutputStream().write(new byte[700]);
                        client.getOutputStream().flush();
                        Thread.sleep(300);
                        // SO_LINGER on with a timeout of 0 makes close send a reset instead of a
                        // normal end, which is how the dropped network shows.
                        client.setSoLinger(true, 0);
                    }
                }
            } catch (java.io.IOException | InterruptedException closed) {
                // the test is over
            }
        }).start();
        try {
            // The app's server address must point here before the click that starts the request.
            MyApplication.server = "http://127.0.0.1:" + dropping.getLocalPort() + "/";
            click(novel, R.id.dnlod);
            // This waits until a toast other than the start message appears, which is the result
            // of the transfer.
            until(() -> !toast().startsWith("Download Started"));
        } finally {
            // Closing the socket makes the blocked accept throw, which ends the server thread.
            dropping.close();
        }
        assertEquals("Download Error..! Please Try again...", toast());
        assertEquals(0, files(novel).length);
        assertFalse(prefs("savenovel" + "n4").contains("savefornovel" + "n4"));
        // The page stays open on error, so the user can try again.
        assertFalse(novel.isFinishing());
    }

    @Test
    public void favouriteToggles() {
        novelactivity novel = page(2);
        click(novel, R.id.fav);
        assertTrue(prefs("fav" + "n3").contains("fav" + "n3"));
        assertEquals("Lanterns of Lahore\nAdded to Favourities", toast());
        // The favourite icon's background is checked by the resource it was created from, here the
        // filled variant.
        assertEquals(R.drawable.fav_white_fill, shadowOf(((ImageView) novel.findViewById(R.id.fav_image)).getBackground()).getCreatedFromResId());
        click(novel, R.id.fav);
        assertFalse(prefs("fav" + "n3").contains("fav" + "n3"));
        assertEquals("Lanterns of Lahore\nRemoved from Favourities", toast());
    }

    @Test
    public void moreFromTheWriterOpensTheirNovels() {
        novelactivity novel = page(2);
        click(novel, R.id.morefromwriter);
        assertEquals(writersnovelslist.class.getName(), nextScreen(novel));
        // The writer's name is stored under "writers" for the list screen to read.
        assertEquals("Nimra Ahmed", prefs("writer").getString("writers", null));
    }

    @Test
    public void updateBadgeOpensFromTheListForAnOlderDownloadUntilItIsDownloadedAgain() throws java.io.IOException {
        premium();
        novelactivity novel = page(1);
        click(novel, R.id.dnlod);
        until(() -> novel.isFinishing());
        drawer main = launch(drawer.class);
        main.checkUpdate();
        // An empty task on main.loader marks the end of the work checkUpdate queued there; the
        // flag is then checked while the local file still matches the server's copy.
        until(() -> main.loader.submit(() -> { }).isDone());
        assertFalse(prefs("update" + "n2").contains("update" + "n2"));

        // Appending text (the second argument is true) makes the local file differ from the
        // server's copy, so the next check flags an update.
        try (java.io.FileWriter older = new java.io.FileWriter(new File(novel.getExternalFilesDir(".dll"), files(novel)[0]), true)) {
            older.write("an older edition");
        }
        main.checkUpdate();
        until(() -> prefs("update" + "n2").contains("update" + "n2"));
        // Only n2 has a local file, so n1 gets no update flag.
        assertFalse(prefs("update" + "n1").contains("update" + "n1"));
        main.interstitialAd = null;
        tapRow(main.bookList, 1);
        novelactivity again = (novelactivity) follow(main);
        assertEquals("UPDATE", text(again, R.id.textviewiiicd));

        click(again, R.id.dnlod);
        until(() -> again.isFinishing());
        assertFalse(prefs("update" + "n2").contains("update" + "n2"));
        // The novel is now downloaded and current, so tapping its row goes straight to the reader.
        tapRow(main.bookList, 1);
        assertEquals(mainreadingdownload.class.getName(), nextScreen(main));
        main.checkUpdate();
        until(() -> main.loader.submit(() -> { }).isDone());
        assertFalse(prefs("update" + "n2").contains("update" + "n2"));
    }
}
