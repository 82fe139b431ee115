/*
 * Robolectric tests of the bookmarks screen reached from the main list. The screen shows the
 * current novel's header and up to 18 bookmark slots that open the reader or can be deleted. It
 * can also show a searchable list of downloaded novels. The tests set up state by writing
 * SharedPreferences files whose names and keys embed the novel key and the slot number. They then
 * check the views and the started activities.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.areej.shah.urdu.novels.offline.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.novels.list.NovelDatabaseHelper;

import syradex.com.gradle7.drawer.drawer;

public class BookmarksTest extends AppRun {

    /** The bookmarks screen as the main screen opens it, on "Lanterns of Lahore" (n3). */
    private bookmarksdownload bookmarks(int view) {
        // Marks n1 and n3 as downloaded and saves n3's read page as 6. It opens n3 from row 2,
        // then clicks the given main-screen view.
        drawer main = loadedMain();
        prefs("savenovel" + "n1").edit().putString("savefornovel" + "n1", "").commit();
        prefs("savenovel" + "n3").edit().putString("savefornovel" + "n3", "").commit();
        prefs("sharefile" + "n3").edit().putInt("intkey" + "n3", 6).commit();
        // With no interstitial, the row tap starts its screen straight away.
        main.interstitialAd = null;
        tapRow(main.bookList, 2);
        // Consumes the screen started by the row tap, so follow(main) returns the bookmarks screen
        // opened by the click.
        shadowOf(main).getNextStartedActivity();
        click(main, view);
        return (bookmarksdownload) follow(main);
    }

    /** Stores bookmark slot N of n3 at page N + 10. */
    private static void bookmark(int slot) {
        // For slot 3, file bk_b3n3 gets bks_b3n3 = 13, plus the hint and added-text keys.
        prefs("bk_b" + slot + "n3").edit().putInt("bks_b" + slot + "n3", slot + 10)
                .putString("hints_b" + slot + "n3", "of 40").putString("bkd_b" + slot + "n3", "12 Dec 2026").commit();
    }

    /**
     * Slot views are named by number (bktxta3, abehayat3), so their ids are looked up by field
     * name. An unknown name fails the test.
     */
    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(bookmarksdownload screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheCurrentNovel() {
        bookmarksdownload screen = bookmarks(R.id.bookmarks);
        assertEquals("Lanterns of Lahore", text(screen, R.id.bkname));
        assertEquals("Nimra Ahmed", text(screen, R.id.ttxtvvie));
        // The stored page 6 is shown as page 7, the saved value plus one.
        assertEquals("from Page # 7", text(screen, R.id.tv22bmark));
        assertEquals(android.graphics.Color.parseColor("#3C8C50"), screen.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listView).getVisibility());

        // Without the bookmarksmain flag, the screen hides the novel list and its search. Urdu
        // mode switches the header title.
        prefs("bookmarksmain").edit().clear().commit();
        prefs("ur").edit().putString("ur", "").commit();
        screen = launch(bookmarksdownload.class);
        assertEquals("لاہور کی لالٹینیں", text(screen, R.id.bkname));
        assertEquals(View.GONE, screen.findViewById(R.id.listView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_view).getVisibility());
    }

    @Test
    public void downloadedNovelsListWithSearchAndATapSwitchesTheNovel() {
        bookmarksdownload screen = bookmarks(R.id.bookmarksmenu);
        ListView list = screen.findViewById(R.id.listView);
        // Only the two novels marked as downloaded are listed.
        assertEquals(2, list.getCount());
        SearchView search = screen.findViewById(R.id.search_view);
        // Upper-case "RIVER" still matches one title, so filtering ignores case.
        search.setQuery("RIVER", false);
        assertEquals(1, list.getCount());
        search.setQuery("zzz", false);
        assertEquals(0, list.getCount());
        // An empty result shows the rettry view. Closing the search restores both rows and hides
        // it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rettry).getVisibility());
        search.findViewById(R.id.search_close_btn).performClick();
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.rettry).getVisibility());

        tapRow(list, 0);
        assertEquals("The River Road", text(screen, R.id.bkname));
        // Tapping a row makes that novel current for the whole screen through the static novelKey.
        assertEquals("n1", bookmarksdownload.novelKey);
    }

    @Test
    public void eachSlotShowsItsBookmarkAndOpensTheReaderThere() {
        for (int slot = 1; slot <= 18; slot++) {
            bookmark(slot);
        }
        bookmarksdownload screen = bookmarks(R.id.bookmarks);
        assertEquals(View.GONE, screen.findViewById(R.id.nobookmarks).getVisibility());
        for (int slot = 1; slot <= 18; slot++) {
            // Slot 1's views have no numeric suffix. Slots 2 to 18 end in their number.
            String suffix = slot == 1 ? "" : String.valueOf(slot);
            assertEquals("Page # " + (slot + 10) + " of 40", text(screen, id("bktxta" + slot)));
            assertEquals("Added : 12 Dec 2026", text(screen, id("bkdtxta" + slot)));
            assertEquals(View.VISIBLE, screen.findViewById(id("abehayat" + suffix)).getVisibility());
            // Cleared on each pass so the tap starts the reader at once instead of waiting on an
            // ad.
            screen.interstitialAd = null;
            click(screen, id("abehayattext" + suffix));
            // The reader is handed the stored page minus one. For slot 3, stored page 13 is saved
            // as 12, matching the plus-one display of the header.
            assertEquals("slot " + slot, slot + 9, prefs("sharefile" + "n3").getInt("intkey" + "n3", 0));
            assertEquals(mainreadingdownload.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deletingEachSlotAsksThenHidesItAndTheLastShowsTheEmptyState() {
        for (int slot = 1; slot <= 18; slot++) {
            bookmark(slot);
        }
        bookmarksdownload screen = bookmarks(R.id.bookmarks);
        for (int slot = 1; slot <= 18; slot++) {
            String suffix = slot == 1 ? "" : String.valueOf(slot);
            click(screen, id("abehayat" + suffix));
            // Cancelling the confirm dialog must leave the bookmark stored.
            press(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(prefs("bk_b" + slot + "n3").contains("bks_b" + slot + "n3"));
            click(screen, id("abehayat" + suffix));
            press(DialogInterface.BUTTON_POSITIVE);
            // Gives the toast and the hiding of the slot time to happen before the checks.
            idle(500);
            assertEquals("Page # " + (slot + 10) + " deleted from Bookmarks", toast());
            assertFalse("slot " + slot, prefs("bk_b" + slot + "n3").contains("bks_b" + slot + "n3"));
            assertEquals(View.GONE, screen.findViewById(id("abehayattext" + suffix)).getVisibility());
            // The empty-state text appears only once the 18th slot, the last one left, is deleted.
            assertEquals(slot == 18 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.nobookmarks).getVisibility());
        }
        assertEquals("No Bookmarks\nfound...!", text(screen, R.id.nobookmarks));
    }

    @Test
    public void slotsStillOpenAndDeleteWhenAnUpgradeEmptiedTheNovelTable() {
        bookmark(1);
        bookmarks(R.id.bookmarks);
        NovelDatabaseHelper helper = new NovelDatabaseHelper(RuntimeEnvironment.getApplication());
        // Upgrading from version 1 to 2 runs before the screen relaunches. Slots, delete and
        // continue reading must keep working off preferences alone.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        helper.close();
        bookmarksdownload screen = launch(bookmarksdownload.class);
        screen.interstitialAd = null;
        click(screen, R.id.abehayattext);
        assertEquals(mainreadingdownload.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.abehayat);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs("bk_b1n3").contains("bks_b1n3"));
        click(screen, R.id.mark);
        assertEquals(mainreadingdownload.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueReadingOpensTheReaderAfterTheInterstitial() {
        bookmarksdownload screen = bookmarks(R.id.bookmarks);
        assertTrue(screen.interstitialAd != null);
        click(screen, R.id.mark);
        assertEquals(mainreadingdownload.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With the interstitial present, the reader still opens and the bookmarks screen finishes.
        assertTrue(screen.isFinishing());
    }
}
