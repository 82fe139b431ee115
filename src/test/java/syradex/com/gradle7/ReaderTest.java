/*
 * Tests the reader that opens a downloaded novel: the page stored for each novel, the scroll
 * handle, auto-scroll and its speed, the interstitial before auto-scroll, the three recently read
 * slots, bookmarks, the day and night switch, and the coin offer. read() follows the user's path:
 * it loads main once per test and keeps it, taps a row, and when the page of a novel that is not
 * yet downloaded opens, it taps the download button, waits for the page to finish and follows it
 * to the reader. The indicator shows one-based pages, while the stored index and jumpTo are
 * zero-based.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.novels.list.DayScrollHandle;
import app.novels.list.NightScrollHandle;
import syradex.com.gradle7.drawer.drawer;

public class ReaderTest extends AppRun {
    /**
     * The field is kept so that repeated read calls and later row taps reuse one main screen.
     */
    private drawer main;

    /** Downloads the novel at a position of the main list and opens it, as its page does. */
    private mainreadingdownload read(int position) {
        if (main == null) {
            main = loadedMain();
        }
        main.interstitialAd = null;
        tapRow(main.bookList, position);
        android.app.Activity next = follow(main);
        // A novel that is already downloaded opens the reader at once, and only otherwise does its
        // page come first.
        if (next instanceof novelactivity) {
            click(next, R.id.bbb);
            until(next::isFinishing);
            next = follow(next);
        }
        return (mainreadingdownload) next;
    }

    private static String page(mainreadingdownload reader) {
        return ((TextView) reader.findViewById(R.id.pageindicator)).getText().toString();
    }

    @Test
    public void opensTheDownloadedNovelAtItsStoredPageKeepsThePageAndTurnsByTheHandle() {
        // Stored index 2 is shown as "Page 3 / 5".
        prefs("sharefile" + "n3").edit().putInt("intkey" + "n3", 2).commit();
        mainreadingdownload reader = read(2);
        assertEquals("Page 3 / 5", page(reader));
        reader.pdfView.jumpTo(4);
        assertEquals(4, prefs("sharefile" + "n3").getInt("intkey" + "n3", 0));
        assertEquals("Page 5 / 5", page(reader));
        assertTrue(reader.pdfView.getChildAt(0) instanceof DayScrollHandle);

        reader.pdfView.jumpTo(0);
        DayScrollHandle handle = (DayScrollHandle) reader.pdfView.getChildAt(0);
        // A drag of half the view height is expected to land halfway: with 5 pages the range is 4
        // page heights, so offset 0.5 gives y = -2 heights, and moveTo picks page (2 + 0.5) / 1 =
        // 2, shown as "Page 3 / 5".
        float y = handle.getY() + 10, half = reader.pdfView.getHeight() / 2f;
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y + half, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y + half, 0));
        assertEquals("Page 3 / 5", page(reader));
        assertEquals(2, prefs("sharefile" + "n3").getInt("intkey" + "n3", 0));
    }

    @Test
    public void aNovelThatIsNotDownloadedDoesNotOpen() {
        loadedMain();
        // The key stored under "xx1" names a novel whose file was never fetched.
        prefs("xx1").edit().putString("xx1", "n4").commit();
        mainreadingdownload reader = launch(mainreadingdownload.class);
        assertTrue(reader.isFinishing());
        assertEquals("The Novel is not downloaded.", toast());
        // A reader that closes at once leaves the recently read slots unwritten.
        assertFalse(has("dlnk_recent"));
    }

    @Test
    public void autoScrollMovesThroughThePagesAtTheChosenSpeed() {
        prefs("pre").edit().putString("prem", "").commit();
        prefs("time").edit().putLong("prem_active_time", System.currentTimeMillis()).commit();
        mainreadingdownload reader = read(0);
        click(reader, R.id.autoscroll);
        assertTrue(reader.isAutoScrolling);
        float before = reader.pdfView.getPositionOffset();
        idle(400);
        // 400 ms of running the main thread is enough for the offset to grow.
        assertTrue(reader.pdfView.getPositionOffset() > before);
        click(reader, R.id.autoscroll);
        assertFalse(reader.isAutoScrolling);

        // Each click raises the speed by 1 from 0.5 and wraps after 4.5: 0.5 → 1.5 → … → 4.5 →
        // 0.5.
        float[] speeds = {1.5f, 2.5f, 3.5f, 4.5f, 0.5f};
        for (float speed : speeds) {
            click(reader, R.id.speed);
            assertEquals(speed, reader.scrollSpeed, 0);
        }
    }

    @Test
    public void interstitialShowsBeforeAutoScrollWhileAdsAreOn() {
        mainreadingdownload reader = read(1);
        InterstitialAd ad = reader.interstitialAd;
        assertTrue(ad != null);
        reader.findViewById(R.id.autoscroll).performClick();
        // AdStandIn posts its callbacks to the main looper, so right after the click the ad has
        // not yet been dismissed and scrolling has not started.
        assertFalse(reader.isAutoScrolling);
        idle(100);
        assertTrue(ad.callback instanceof app.novels.list.ReaderAdCallback);
        assertNull(reader.activeAd);
        // The dismiss handled by ReaderAdCallback releases the ad and starts scrolling.
        assertTrue(reader.isAutoScrolling);
    }

    @Test
    public void recentSlotsKeepTheNewestFirstOncePerNovelAlsoAfterADownloadAgain() {
        // The order n1, n2, n3, n4, n2 leaves n2 newest, then n4, then n3; n2 takes one slot only,
        // and n1 no longer fits the three slots.
        for (int position : new int[] {0, 1, 2, 3, 1}) {
            read(position);
        }
        assertEquals("n2", prefs("dlnk_recent").getString("dlnk_recent", null));
        assertEquals("n4", prefs("dlnk_recent_b").getString("dlnk_recent_b", null));
        assertEquals("n3", prefs("dlnk_recent_c").getString("dlnk_recent_c", null));
        assertEquals("A House of Rain", prefs("name_recent_b").getString("name_recent_b", null));
        // Urdu names are kept under their own "ur" keys next to the English ones.
        assertEquals("لاہور کی لالٹینیں", prefs("name_recentur_c").getString("name_recentur_c", null));

        novelactivity again = launch(novelactivity.class);
        click(again, R.id.bbb);
        until(again::isFinishing);
        follow(again);
        assertEquals("n2", prefs("dlnk_recent").getString("dlnk_recent", null));
        assertEquals("n4", prefs("dlnk_recent_b").getString("dlnk_recent_b", null));
        assertEquals("n3", prefs("dlnk_recent_c").getString("dlnk_recent_c", null));
    }

    @Test
    public void bookmarksFillTheFirstFreeOfEighteenSlots() {
        mainreadingdownload reader = read(2);
        reader.pdfView.jumpTo(3);
        click(reader, R.id.addbookmark);
        // Page index 3 is stored as page 4, with the page count kept as the hint "of 5".
        assertEquals(4, prefs("bk_b1" + "n3").getInt("bks_b1" + "n3", 0));
        assertEquals("of 5", prefs("bk_b1" + "n3").getString("hints_b1" + "n3", null));
        assertTrue(prefs("bk_b1" + "n3").contains("bkd_b1" + "n3"));
        assertEquals("Page # 4 added to Bookmarks", toast());
        // The same page may fill every slot, since each click takes the next free one: slots 2 to
        // 18 here.
        for (int slot = 2; slot <= 18; slot++) {
            click(reader, R.id.addbookmark);
        }
        assertEquals(4, prefs("bk_b18" + "n3").getInt("bks_b18" + "n3", 0));
        click(reader, R.id.addbookmark);
        assertTrue(toast().startsWith("All 18 Bookmarks are used"));

        // The bookmarks button removes this flag before it opens the list.
        prefs("bookmarksmain").edit().putString("bookmarksmain", "").commit();
        click(reader, R.id.bookmarks);
        assertEquals(bookmarksdownload.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertFalse(has("bookmarksmain"));
    }

    @Test
    public void dayNightSwitchHoldsForThisReadingOnly() {
        mainreadingdownload reader = read(0);
        click(reader, R.id.daynight);
        assertTrue(has("nighttemp"));
        ActivityController<mainreadingdownload> night = org.robolectric.Robolectric.buildActivity(mainreadingdownload.class).setup();
        assertTrue(night.get().pdfView.getChildAt(0) instanceof NightScrollHandle);
        // The extra reader is taken through its lifecycle so that it does not outlive the test.
        night.pause().stop().destroy();
        tapRow(main.bookList, 1);
        // A row tap in main clears both temporary flags, so the switch holds for one reading only.
        assertFalse(has("nighttemp"));
        assertFalse(has("daytemp"));
    }

    @Test
    public void watchingAnAdOfTheCoinOfferPaysTenCoins() {
        mainreadingdownload reader = read(3);
        idle(100);
        assertEquals("Coins: 0", reader.optionsMenu.getItem(0).getTitle().toString());
        // Both choices of the offer lead to an ad paying 10 coins, so 2 × 10 = 20.
        for (int choice : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            reader.onOptionsItemSelected(reader.optionsMenu.getItem(0));
            idle(100);
            press(choice);
            press(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(20, prefs("coin").getInt("coins", 0));
        assertEquals("Coins: 20", reader.optionsMenu.getItem(0).getTitle().toString());
        assertEquals("Coins Earned | Balance 20 ", toast());

        // With the first rewarded ad cleared, the offer reports that no ad is available, while the
        // second ad stays loaded.
        reader.rewardedAd = null;
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ad Not Available. Try again Later...!", toast());
        assertNotEquals(null, reader.rewardedAdTwo);
    }
}
