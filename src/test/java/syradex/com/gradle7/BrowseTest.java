/*
 * Robolectric tests of the list screens reached from the drawer: categories, writers, their novel
 * lists, favourites, downloads and settings. Taps on these screens store the choice in
 * SharedPreferences, and the next list screen reads it back. The tests cover that handoff, search
 * filtering, resume, Urdu text and theme colours. Most tests start from loadedMain(), so the
 * four-novel catalogue is present.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.areej.shah.urdu.novels.offline.R;

import org.junit.Test;

import syradex.com.gradle7.drawer.cat;
import syradex.com.gradle7.drawer.catnovelslist;
import syradex.com.gradle7.drawer.downloaded;
import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.drawer.fav;
import syradex.com.gradle7.drawer.settings;
import syradex.com.gradle7.drawer.writers;
import syradex.com.gradle7.drawer.writersnovelslist;

public class BrowseTest extends AppRun {

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.listView);
    }

    private static String label(Activity screen, int position, int id) {
        ListView list = list(screen);
        // Builds a fresh row view from the adapter for the position and reads its trimmed text, so
        // rows need not be on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString().trim();
    }

    private static String nextScreen(Activity from) {
        // Consumes the next started intent, so each call checks a new start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void categoryListsItsNovels() {
        drawer main = loadedMain();
        click(main, R.id.categories);
        Activity categories = follow(main);
        assertEquals(2, list(categories).getCount());
        assertEquals("✽   Social", label(categories, 1, R.id.textView2));
        tapRow(list(categories), 0);
        assertEquals(catnovelslist.class.getName(), nextScreen(categories));
        // The tapped category is saved under cat/cats. catnovelslist reads it back as its title
        // and its filter.
        assertEquals("Romantic", prefs("cat").getString("cats", null));

        Activity novels = launch(catnovelslist.class);
        assertEquals("Romantic", ((TextView) novels.findViewById(R.id.urdutitle)).getText().toString());
        assertEquals(2, list(novels).getCount());
        assertEquals("Lanterns of Lahore", label(novels, 1, R.id.textView));
    }

    @Test
    public void writerListsItsNovels() {
        drawer main = loadedMain();
        click(main, R.id.writers);
        Activity writerList = follow(main);
        assertEquals(2, list(writerList).getCount());
        assertEquals("✽   Nimra Ahmed", label(writerList, 1, R.id.textView2));
        tapRow(list(writerList), 1);
        assertEquals(writersnovelslist.class.getName(), nextScreen(writerList));
        // The Urdu form of the writer's name is saved too. The novel list shows it as the title
        // when the ur flag is set.
        assertEquals("نمرہ احمد", prefs("writerurdu").getString("writersurdu", null));

        prefs("ur").edit().putString("ur", "").commit();
        Activity novels = launch(writersnovelslist.class);
        assertEquals("نمرہ احمد", ((TextView) novels.findViewById(R.id.urdutitle)).getText().toString());
        assertEquals(2, list(novels).getCount());
        assertEquals("بارش کا گھر", label(novels, 1, R.id.textView));
    }

    @Test
    public void favouritesAndDownloadsListTheirNovels() {
        loadedMain();
        // An empty string under the key is enough to mark a favourite or a download. Only the
        // key's presence is used.
        prefs("fav" + "n2").edit().putString("fav" + "n2", "").commit();
        prefs("fav" + "n4").edit().putString("fav" + "n4", "").commit();
        prefs("savenovel" + "n3").edit().putString("savefornovel" + "n3", "").commit();
        Activity favourites = launch(fav.class);
        assertEquals(2, list(favourites).getCount());
        assertEquals("A House of Rain", label(favourites, 1, R.id.textView));
        assertEquals("Favourite Novels", ((TextView) favourites.findViewById(R.id.urdutitle)).getText().toString());
        Activity downloads = launch(downloaded.class);
        assertEquals(1, list(downloads).getCount());
        assertEquals("Lanterns of Lahore", label(downloads, 0, R.id.textView));
    }

    @Test
    public void tappingANovelInAListOpensItsPageOrTheReader() {
        loadedMain();
        prefs("savenovel" + "n3").edit().putString("savefornovel" + "n3", "").commit();
        prefs("cat").edit().putString("cats", "Romantic").commit();
        prefs("writer").edit().putString("writers", "Nimra Ahmed").commit();
        prefs("fav" + "n1").edit().putString("fav" + "n1", "").commit();
        Class<?>[] screens = {catnovelslist.class, writersnovelslist.class, fav.class, downloaded.class};
        // Category and favourite rows open the novel page. Writer and download rows open the
        // reader, since their first row is the downloaded n3.
        String[] opened = {"novelactivity", "mainreadingdownload", "novelactivity", "mainreadingdownload"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = launch(screens[i].asSubclass(Activity.class));
            tapRow(list(screen), 0);
            assertEquals("syradex.com.gradle7." + opened[i], nextScreen(screen));
        }
        // xx1 holds the key of the last tapped novel. The downloads list holds only n3, so it ends
        // as n3.
        assertEquals("n3", prefs("xx1").getString("xx1", null));
    }

    @Test
    public void searchFiltersEachListByItsOwnFields() {
        drawer main = loadedMain();
        prefs("fav" + "n2").edit().putString("fav" + "n2", "").commit();
        prefs("cat").edit().putString("cats", "Social").commit();
        // Each screen matches against its own text. The main list ignores case ("LAHORE"), the
        // categories match a partial name ("roman"), and the writers match Urdu text. The writer
        // novel list has no writer stored here and expects no rows.
        Object[][] cases = {
                {main, "LAHORE", 1},
                {launch(cat.class), "roman", 1},
                {launch(writers.class), "نمرہ", 1},
                {launch(catnovelslist.class), "rain", 1},
                {launch(fav.class), "winter", 1},
                {launch(writersnovelslist.class), "anything", 0},
        };
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            SearchView search = screen.findViewById(R.id.search_view);
            search.setQuery((String) c[1], false);
            idle(100);
            int expected = (Integer) c[2];
            assertEquals(screen.getLocalClassName(), expected, list(screen).getCount());
            // The rettry view is visible exactly when the filtered list is empty.
            assertEquals(expected == 0 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.rettry).getVisibility());
        }
        SearchView search = main.findViewById(R.id.search_view);
        search.findViewById(R.id.search_close_btn).performClick();
        // Closing the search restores all four catalogue rows.
        assertEquals(4, list(main).getCount());
    }

    @Test
    public void searchComesBackOnResume() {
        loadedMain();
        prefs("cat").edit().putString("cats", "Romantic").commit();
        catnovelslist novels = launch(catnovelslist.class);
        ((SearchView) novels.findViewById(R.id.search_view)).setQuery("river", false);
        // The query and its filtered count of one must survive a pause and resume.
        comeBack(novels);
        assertEquals("river", ((SearchView) novels.findViewById(R.id.search_view)).getQuery().toString());
        assertEquals(1, list(novels).getCount());
    }

    @Test
    public void urduListsUseTheUrduHintAndFont() {
        loadedMain();
        prefs("ur").edit().putString("ur", "").commit();
        Activity categories = launch(cat.class);
        SearchView search = categories.findViewById(R.id.search_view);
        assertTrue(search.getQueryHint().toString().endsWith("کی کیٹگری تلاش کریں"));
        // Urdu rows use wider spacing after the marker than English rows.
        assertEquals("✽       رومانوی", label(categories, 0, R.id.textView2));
    }

    @Test
    public void settingsOpensInEachThemeAndLanguage() {
        // Variants 0 to 3 cover day and night in English, then in Urdu. Odd variants are night and
        // expect the darktop status bar.
        for (int variant = 0; variant < 4; variant++) {
            prefs("night_eng").edit().clear().commit();
            prefs("ur").edit().clear().commit();
            if (variant % 2 == 1) {
                prefs("night_eng").edit().putString("savefor_night_eng", "").commit();
            }
            if (variant >= 2) {
                prefs("ur").edit().putString("ur", "").commit();
            }
            settings screen = launch(settings.class);
            int bar = screen.getResources().getColor(variant % 2 == 1 ? R.color.darktop : R.color.colorPrimary);
            assertEquals(bar, screen.getWindow().getStatusBarColor());
        }
    }
}
