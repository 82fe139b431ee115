/*
 * Robolectric tests of the drawer main screen. They cover the catalogue load dialog and reload
 * into the user_data table, the scrolling news banner, and row contents and download state. They
 * also cover interstitial-gated novel taps, list jumps and recent-book buttons. Each drawer link
 * must start its screen or send an intent with the expected data. Started activities are read back
 * through the activity shadow's queue, and offline() is used to force the no-connection paths.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.novels.list.NovelDatabaseHelper;
import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.drawer.writersnovelslist;

public class MainScreenTest extends AppRun {

    private static long rows(drawer main) {
        // Counts rows in the user_data table, so a test can check that a load or reload stored
        // each novel once.
        return DatabaseUtils.queryNumEntries(new NovelDatabaseHelper(main).getReadableDatabase(), "user_data");
    }

    private static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadDialogLoadsTheCatalogueOnceThenOpensTheWriter() {
        drawer main = launch(drawer.class);
        // Before any load, the empty list shows the rettry view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rettry).getVisibility());
        click(main, R.id.load);
        press(DialogInterface.BUTTON_POSITIVE);
        until(() -> main.books.size() == 4);
        assertEquals(4, rows(main));
        assertEquals(4, main.bookList.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.rettry).getVisibility());
        // Confirming the load dialog also leaves a writer screen pending, which opens once the
        // books arrive.
        assertEquals(writersnovelslist.class.getName(), nextScreen(main));
        assertEquals("Umera Ahmed", prefs("writer").getString("writers", null));

        click(main, R.id.reload);
        // Waiting for an empty task on loader to finish serves as the sign that the reload's work
        // has run.
        until(() -> main.loader.submit(() -> { }).isDone());
        // Reloading replaces the rows rather than adding to them: still 4, not 8.
        assertEquals(4, rows(main));

        drawer again = launch(drawer.class);
        // A new drawer reads the four stored rows without loading again.
        assertEquals(4, again.bookList.getAdapter().getCount());
    }

    @Test
    public void offlineLoadChangesNothing() {
        drawer main = launch(drawer.class);
        offline();
        click(main, R.id.load);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(toast().startsWith("No Internet Connection"));
        click(main, R.id.reload);
        assertTrue(toast().startsWith("No Internet Connection"));
        idle(500);
        assertEquals(0, rows(main));
        // Offline, no writer screen is left pending for a later load to open.
        assertEquals(0, main.writerAppPending);
    }

    /** Text has real widths only with native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerScrollsTheServerNews() {
        drawer main = loadedMain();
        main.loadBannerText();
        TextView banner = main.findViewById(R.id.bannertext);
        until(() -> banner.getText().toString().startsWith("New novels every week"));
        int before = main.marqueeScroll.getScrollX();
        idle(300);
        // The banner is scrolled by moving marqueeScroll's x offset over time, so it must differ
        // after 300 ms.
        assertNotEquals(before, main.marqueeScroll.getScrollX());
    }

    @Test
    public void rowsShowTitleWriterCoverAndDownloadState() {
        drawer main = loadedMain();
        View row = main.adapter.getView(1, null, main.bookList);
        assertEquals("Winter Letters", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals("Umera Ahmed", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        assertEquals("Download and Read Offline", ((TextView) row.findViewById(R.id.downloadtext_a)).getText().toString());
        ImageView cover = row.findViewById(R.id.imageView);
        // The cover loads asynchronously, so the test waits for a drawable.
        until(() -> cover.getDrawable() != null);

        prefs("savenovel" + "n2").edit().putString("savefornovel" + "n2", "").commit();
        prefs("sharefile" + "n2").edit().putInt("intkey" + "n2", 4).commit();
        prefs("ur").edit().putString("ur", "").commit();
        row = main.adapter.getView(1, null, main.bookList);
        assertEquals("سردیوں کے خط", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        prefs("ur").edit().clear().commit();
        row = main.adapter.getView(1, null, main.bookList);
        // A downloaded novel with saved page 4 shows page 5, the saved value plus one.
        assertEquals("Resume read from page # 5", ((TextView) row.findViewById(R.id.downloadtext_a)).getText().toString());
    }

    @Test
    public void tappingANovelShowsTheInterstitialThenOpensItsPageOrTheReader() {
        drawer main = loadedMain();
        InterstitialAd ad = main.interstitialAd;
        assertNotNull(ad);
        tapRow(main.bookList, 2);
        assertEquals(novelactivity.class.getName(), nextScreen(main));
        // Showing the interstitial replaces the held ad with a new one.
        assertNotEquals(ad, main.interstitialAd);
        assertEquals("n3", prefs("xx1").getString("xx1", null));
        // The tapped novel's key and writer are saved for the screen that opens.
        assertEquals("Nimra Ahmed", prefs("description").getString("description", null));

        prefs("savenovel" + "n3").edit().putString("savefornovel" + "n3", "").commit();
        main.interstitialAd = null;
        tapRow(main.bookList, 2);
        // Once downloaded, the same row opens the reader instead of the novel page.
        assertEquals(mainreadingdownload.class.getName(), nextScreen(main));
    }

    @Test
    public void jumpsReachTheEndAndTheTopOfTheList() {
        drawer main = loadedMain();
        idle(500);
        click(main, R.id.toend);
        idle(500);
        // The catalogue has four rows, so position 3 is the last. Each jump button hides once its
        // end is reached.
        assertEquals(3, main.bookList.getLastVisiblePosition());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.toend).getVisibility());
        click(main, R.id.totop);
        idle(500);
        assertEquals(0, main.bookList.getFirstVisiblePosition());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.totop).getVisibility());
    }

    @Test
    public void recentBooksShowWhileFilledAndOpenTheReader() {
        prefs("dlnk_recent_b").edit().putString("dlnk_recent_b", "n4").commit();
        prefs("name_recent_b").edit().putString("name_recent_b", "A House of Rain").commit();
        drawer main = launch(drawer.class);
        // Only the second recent slot has stored keys, so only that button shows.
        assertEquals(View.GONE, main.findViewById(R.id.recent1).getVisibility());
        Button second = main.findViewById(R.id.recent2);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("A House of Rain", second.getText().toString());
        main.interstitialAd = null;
        click(main, R.id.recent2);
        assertEquals(mainreadingdownload.class.getName(), nextScreen(main));
        assertEquals("n4", prefs("xx1").getString("xx1", null));
    }

    @Test
    public void linksOpenTheirScreensAndAddresses() {
        drawer main = launch(drawer.class);
        // views and screens are parallel arrays. Each click must start the screen at the same
        // index.
        int[] views = {R.id.categories, R.id.writers, R.id.writersmenu, R.id.favourites, R.id.favmenu, R.id.downloaded,
                R.id.downloadedmenu, R.id.settings, R.id.privacy, R.id.privacymenu, R.id.website};
        String[] screens = {"drawer.cat", "drawer.writers", "drawer.writers", "drawer.fav", "drawer.fav", "drawer.downloaded",
                "drawer.downloaded", "drawer.settings", "privacy", "privacy", "webviewjava"};
        for (int i = 0; i < views.length; i++) {
            click(main, views[i]);
            assertEquals("syradex.com.gradle7." + screens[i], nextScreen(main));
        }
        for (int view : new int[] {R.id.bookmarks, R.id.bookmarksmenu}) {
            // Both bookmark entries set the bookmarksmain flag, which the bookmarks screen checks
            // to show its novel list.
            prefs("bookmarksmain").edit().clear().commit();
            click(main, view);
            assertEquals(bookmarksdownload.class.getName(), nextScreen(main));
            assertTrue(has("bookmarksmain"));
        }
        click(main, R.id.youtube);
        assertEquals("https://www.youtube.com/@SampleChannel", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.moreapps);
        assertEquals(main.getString(R.string.moreapps), shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.facebook);
        assertEquals(main.getString(R.string.facebook), shadowOf(main).getNextStartedActivity().getDataString());
        String store = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        for (int view : new int[] {R.id.rate, R.id.ratemenu}) {
            click(main, view);
            assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        }
        for (int view : new int[] {R.id.share, R.id.sharemenu}) {
            click(main, view);
            // Share goes through a chooser. The inner intent carries the store link as its text.
            Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        }
        click(main, R.id.publish);
        // The publish dialog's positive button starts an email intent addressed to the app's email
        // string.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(main.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(main, R.id.website);
        WebView site = follow(main).findViewById(R.id.webview);
        assertEquals(main.getString(R.string.web), shadowOf(site).getLastLoadedUrl());
        click(main, R.id.privacy);
        TextView policy = follow(main).findViewById(R.id.policy);
        assertEquals(main.getString(R.string.privacy_policy), policy.getText().toString());

        offline();
        click(main, R.id.website);
        assertTrue(toast().contains("To Visit our Website"));
        // Offline, the website link shows a toast and starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheWebPageWithoutTheStoreApp() {
        drawer main = launch(drawer.class);
        String store = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web store address resolves, to a fake browser. With checkActivities(true),
        // starting an intent nothing can handle throws ActivityNotFoundException, so rate must
        // fall back to the web page.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        shadowOf(main.getApplication()).checkActivities(true);
        for (int view : new int[] {R.id.rate, R.id.ratemenu}) {
            click(main, view);
            assertEquals(store, shadowOf(main).getNextStartedActivity().getDataString());
        }
    }
}
