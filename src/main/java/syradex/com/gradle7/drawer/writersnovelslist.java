/*
 * Builds a searchable list of one writer's novels from the local novel database, and keeps an
 * interstitial ad ready for when a novel is opened. onCreate picks the layout and bar colours from
 * the night and Urdu preferences. setupViews then loads the ad, titles the screen, reopens the
 * database helper and binds the adapter through loadNovels. onPause saves the list's scroll state,
 * and onResume puts it back together with the last search text, so returning from a novel shows
 * the same filtered rows. onStart and onStop switch adsEnabled, which setupViews checks before it
 * loads an ad.
 */
package syradex.com.gradle7.drawer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import app.novels.list.BookItem;
import app.novels.list.NovelDatabaseHelper;
import app.novels.list.WriterNovelsAdapter;
import syradex.com.gradle7.mainreadingdownload;
import syradex.com.gradle7.novelactivity;

/**
 * Lists the novels of the writer stored in "writer"/"writers", as catnovelslist lists a
 * category's. Opening a novel can show an interstitial ad first.
 */
public class writersnovelslist extends AppCompatActivity {
    /**
     * Held from its load until it is shown. openSelectedNovel clears it once it is on screen, and
     * onStart clears it when ads are off.
     */
    public InterstitialAd interstitialAd;
    public CardView retryCard;
    public boolean adsEnabled;
    /**
     * Scroll position of the list saved in onPause; it is null until the first pause.
     */
    public Parcelable listState;
    public NovelDatabaseHelper dbHelper;
    /**
     * Handed to drawer.readBooks together with the helper and then wrapped by the adapter; the
     * same list object is passed on every reload.
     */
    public ArrayList<BookItem> items = new ArrayList<>();
    /**
     * Last text typed into the search box, reapplied in onResume; it starts empty.
     */
    public String searchQuery = "";
    public SearchView searchView;
    public ListView novelList;
    public WriterNovelsAdapter adapter;

    /**
     * Makes a new adapter over items on each call, which is why onResume hands searchQuery to the
     * adapter again afterwards.
     */
    public final void loadNovels() {
        drawer.readBooks(dbHelper, items);
        adapter = new WriterNovelsAdapter(this, items, retryCard);
        novelList.setAdapter(adapter);
    }

    public final void setupViews() {
        if (adsEnabled) {
            // Loads an ad only while adsEnabled, which onStart sets from the "adson" preference; a
            // failed load leaves interstitialAd as it was.
            InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new WritersListAdReset(writersnovelslist.this));
                }
            });
        }
        // The Urdu choice picks which stored writer name titles the screen; either lookup gives
        // null if nothing was stored under its key.
        boolean urdu = getSharedPreferences("ur", MODE_PRIVATE).contains("ur");
        ((TextView) findViewById(R.id.urdutitle)).setText(urdu
                ? getSharedPreferences("writerurdu", MODE_PRIVATE).getString("writersurdu", null)
                : getSharedPreferences("writer", MODE_PRIVATE).getString("writers", null));
        boolean night = getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng");
        findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(night ? R.color.darktop : R.color.colorPrimary));
        retryCard = findViewById(R.id.rettry);
        // The helper made by the previous call is closed before a new one is opened.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new NovelDatabaseHelper(this);
        novelList = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_view);
        loadNovels();
        // The Urdu hint is drawn in the bundled noto.ttf at 11 sp inside the search box.
        if (urdu) {
            searchView.setQueryHint(getString(R.string.appcatname_ur) + " تلاش کریں");
            TextView searchText = searchView.findViewById(R.id.search_src_text);
            searchText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/noto.ttf"));
            searchText.setTextSize(11);
        } else {
            searchView.setQueryHint("Search " + getString(R.string.appcatname) + "s");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke and keeps the text so onResume can restore it;
                // returning false leaves the SearchView's own handling in place.
                adapter.filter(query);
                searchQuery = query;
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus, which hides the keyboard; the filter was already
                // applied while typing.
                searchView.clearFocus();
                return false;
            }
        });
        searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing without submitting fires onQueryTextChange with an empty string, which
                // resets the filter and searchQuery before the view collapses.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean night = getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng");
        boolean urdu = getSharedPreferences("ur", MODE_PRIVATE).contains("ur");
        if (night) {
            // Four layouts cover night or day crossed with Urdu or English. The light navigation
            // bar flag gives dark icons on the white day bar.
            setContentView(urdu ? R.layout.fav_night_ur : R.layout.fav_night);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            setContentView(urdu ? R.layout.fav_ur : R.layout.fav);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(night ? R.color.darktop : R.color.colorPrimary));
        setupViews();
    }

    @Override
    public final void onPause() {
        // Saved before the activity leaves, so onResume can put the list back where it was.
        listState = novelList.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Running onStart again re-reads the ads preference, so interstitialAd is already null
        // below when ads are off.
        onStart();
        // With no held ad, setupViews rebuilds everything and tries a new load; with one held,
        // only the list is reloaded and the ready ad is kept. On first launch no ad is held yet,
        // so setupViews runs here again after onCreate already ran it.
        if (interstitialAd == null) {
            setupViews();
        } else {
            loadNovels();
        }
        if (listState != null) {
            novelList.onRestoreInstanceState(listState);
        }
        // Puts the search text back after the adapter was replaced, and filters the new adapter
        // with it.
        searchView.setQuery(searchQuery, true);
        adapter.filter(searchQuery);
    }

    @Override
    public final void onStart() {
        super.onStart();
        adsEnabled = getSharedPreferences("adson", MODE_PRIVATE).contains("adsareon");
        if (!adsEnabled) {
            interstitialAd = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared so no ad is loaded while the screen is stopped; onStart sets it again from the
        // preference.
        adsEnabled = false;
    }

    /** Opens the reader for a downloaded novel, else its page; a held interstitial shows first. */
    public final void openSelectedNovel() {
        // The "mainreading" preference decides between the downloaded reader and the novel page.
        final Class<?> screen = getSharedPreferences("mainreading", MODE_PRIVATE).contains("mainreadingstring")
                ? mainreadingdownload.class : novelactivity.class;
        if (interstitialAd != null) {
            // The callback set after show replaces the one given at load time.
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // On dismissal, setupViews reloads the list and loads the next ad before the
                    // chosen screen opens.
                    setupViews();
                    startActivity(new Intent(getApplicationContext(), screen));
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad is on screen, so a later open does not show the
                    // same ad again.
                    interstitialAd = null;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), screen));
        }
    }
}
