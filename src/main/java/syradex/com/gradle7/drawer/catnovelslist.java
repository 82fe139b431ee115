/*
 * Lists every row of the user_data table in a searchable list whose title and layout come from
 * shared preferences, and opens a reading screen, showing an interstitial ad first when one is
 * ready. onCreate styles the window and calls setupViews, which makes a fresh database helper and
 * adapter, runs loadNovels, sets up the search box and, while ads are enabled, starts loading an
 * ad. onStart and onStop switch adsEnabled on and off, and onResume rebuilds through setupViews
 * whenever interstitialAd is null. openReadingScreen picks the target activity from the
 * "mainreading" preferences. When an ad is shown first, that activity starts only after the ad is
 * dismissed.
 */
package syradex.com.gradle7.drawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.novels.list.BookItem;
import app.novels.list.NovelAdapter;
import app.novels.list.NotifyDataRunnable;
import app.novels.list.NovelDatabaseHelper;

import syradex.com.gradle7.mainreadingdownload;
import syradex.com.gradle7.novelactivity;

public class catnovelslist extends AppCompatActivity {


    /**
     * Holds the ad that openReadingScreen will show; null means none is ready, and onResume then
     * calls setupViews to request another.
     */
    public InterstitialAd interstitialAd;
    public CardView retryCard;
    /**
     * True only between an onStart that finds the "adsareon" key and the next onStop.
     */
    public boolean adsEnabled;

    /**
     * Scroll state of the list, saved in onPause and restored in onResume.
     */
    public Parcelable listState;
    public static final int DEFAULT_MODE = 0;

    public NovelDatabaseHelper dbHelper;
    public ArrayList<BookItem> items;

    /**
     * Current search text, written by the query listener and re-applied in onResume.
     */
    public String searchQuery = "";

    public SearchView searchView;
    public ListView novelList;
    public NovelAdapter adapter;
    /**
     * Reused across several preference files: each use first assigns the file it needs, so a
     * reader must not rely on which file it last pointed to.
     */
    public SharedPreferences prefs;


    /**
     * Reads every user_data row into items, then gives the list a fresh NovelAdapter. If the count
     * is zero it returns before clearing, so whatever was shown before stays.
     */
    public final void loadNovels() {
        int numRows = 0;
        Cursor countCursor = dbHelper.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM user_data", null);
        if (countCursor.moveToFirst()) {
            numRows = countCursor.getInt(0);
        }
        countCursor.close();
        if (numRows > 0) {
            // Cleared first because onResume, setupViews and the rebuild after an ad all reload
            // into the same list; without it, rows would repeat.
            items.clear();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cv = db.rawQuery("SELECT * FROM user_data", null);
            if (cv != null && cv.moveToFirst()) {

                do {
                    int column_name = cv.getColumnIndex("name");
                    int column_address = cv.getColumnIndex("address");
                    int column_link = cv.getColumnIndex("link");
                    int column_downloadlink = cv.getColumnIndex("downloadlink");
                    int column_downloadsize = cv.getColumnIndex("downloadsize");
                    int column_filenumber = cv.getColumnIndex("filenumber");
                    int column_cat = cv.getColumnIndex("cat");
                    int column_prem = cv.getColumnIndex("prem");
                    int column_nameur = cv.getColumnIndex("nameur");
                    int column_addressur = cv.getColumnIndex("addressur");
                    // Only the name, address and link columns are checked for presence before a
                    // row is read.
                    if (column_name != -1 && column_address != -1 && column_link != -1) {
                        String name = cv.getString(column_name);
                        String address = cv.getString(column_address);
                        String link = cv.getString(column_link);
                        String downloadlink = cv.getString(column_downloadlink);
                        String downloadsize = cv.getString(column_downloadsize);
                        String filenumber = cv.getString(column_filenumber);
                        String cat = cv.getString(column_cat);
                        String prem = cv.getString(column_prem);
                        String nameur = cv.getString(column_nameur);
                        String addressur = cv.getString(column_addressur);
                        BookItem item = new BookItem(name, address, link, downloadlink, downloadsize, filenumber, cat, prem, nameur, addressur);
                        items.add(item);
                    }
                    if (!cv.moveToNext()) break;
                } while (true);
                // Replacing the adapter here matters to the search listener and onResume, which
                // both go through the adapter field rather than a saved reference.
                adapter = new NovelAdapter(this, items, retryCard);
                novelList.setAdapter(adapter);
                // The number passed here is handed to NotifyDataRunnable as it stands.
                this.runOnUiThread(new NotifyDataRunnable(this, 3));

            }
            if (cv != null) cv.close();
        }
    }

    /**
     * Rebuilds the ad request, title, header colour, database helper, list and search box. It runs
     * from onCreate, from onResume when no ad is held, and after an ad is dismissed.
     */
    public final void setupViews() {
        if (adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();

            // The ad arrives asynchronously; until onAdLoaded runs, interstitialAd remains null.
            InterstitialAd.load(catnovelslist.this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    catnovelslist.this.interstitialAd = interstitialAd;
                    // An ad that fails to show nulls the field, so the next onResume requests another.
                    interstitialAd.setFullScreenContentCallback(new NovelListAdReset(catnovelslist.this));
                }
            });
        }
        String s = "";
        TextView tv = findViewById(R.id.urdutitle);
        // The Urdu flag decides which file and key supply the title: "caturdu"/"catsurdu" or
        // "cat"/"cats". A missing key yields null, which is passed straight to setText.
        prefs = getSharedPreferences("ur", MODE_PRIVATE);
        if (prefs.contains("ur")) {
            prefs = getSharedPreferences("caturdu", MODE_PRIVATE);
            s = prefs.getString("catsurdu", null);
        } else {
            prefs = getSharedPreferences("cat", MODE_PRIVATE);
            s = prefs.getString("cats", null);
        }


        tv.setText(s);
        prefs = getSharedPreferences("night_eng", MODE_PRIVATE);
        if (prefs.contains("savefor_night_eng")) {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
        } else {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        retryCard = findViewById(R.id.rettry);

        // The helper made by the previous call is closed before a new one is opened.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new NovelDatabaseHelper(this);
        items = new ArrayList<>();
        novelList = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_view);
        adapter = new NovelAdapter(this, items, retryCard);
        novelList.setAdapter(adapter);
        // Runs before the query listener is attached, so this load is shown unfiltered.
        loadNovels();
        searchView.setQueryHint("Search " + getString(R.string.appcatname) + "s");
        // Urdu search mode: Urdu hint and font for the search field
        prefs = getSharedPreferences("ur", MODE_PRIVATE);
        if (prefs.contains("ur")) {
            searchView.setQueryHint(getString(R.string.appcatname_ur) + " یا مصنف تلاش کریں");
            Typeface urdu = Typeface.createFromAsset(getAssets(), "fonts/noto.ttf");
            final TextView searchET = searchView.findViewById(R.id.search_src_text);
            searchET.setTextSize(11);

            // Reflection reaches SearchView's private text field to give it the Urdu font. If the
            // field is absent or cannot be read, the trace is printed and the default font stays.
            try {
                Field mQueryTextView;
                mQueryTextView = searchView.getClass().getDeclaredField("mSearchSrcTextView");
                mQueryTextView.setAccessible(true);
                SearchView.SearchAutoComplete searchplate;
                searchplate = (SearchView.SearchAutoComplete) mQueryTextView.get(searchView);
                searchplate.setTypeface(urdu);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {

            searchView.setQueryHint("Search " + getString(R.string.appcatname) + " or Writers");
        }

        // Each text change filters the adapter and stores the query for onResume; returning false
        // leaves SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                adapter.filter(query);
                searchQuery = query;
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return false;
            }
        });

        searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text without submitting, then collapses the search box to its icon.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night and Urdu flags choose between four layouts; only the night flag sets the
        // navigation bar colour and system UI flags.
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
                setContentView(R.layout.fav_night_ur);
            } else {
                setContentView(R.layout.fav_night);
            }getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);} else {
            if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
                setContentView(R.layout.fav_ur);
            } else {
                setContentView(R.layout.fav);
            }getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        this.getApplicationContext();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            window.setStatusBarColor(getResources().getColor(R.color.darktop));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }


        // setupViews sets its own hint, replacing this one. No ad is requested from here, because
        // adsEnabled keeps its default false until onStart runs.
        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint("Search Novel");
        setupViews();
    }

    @Override
    public final void onPause() {
        // Save ListView state @ onPause
        listState = novelList.onSaveInstanceState();
        // The list state is read before super.onPause runs.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs onStart again so that adsEnabled matches the current preference before deciding
        // whether to rebuild.
        onStart();
        loadNovels();
        // Example: after an ad was shown, onAdShowedFullScreenContent set the field to null, so
        // coming back here calls setupViews and asks for a new ad.
        if (interstitialAd == null) {
            setupViews();
        }
        // Attached again so the scroll restore below acts on the current adapter.
        novelList.setAdapter(adapter);

        if (listState != null) {
            novelList.onRestoreInstanceState(listState);
        }

        searchView = findViewById(R.id.search_view);
        // Submitting the saved query clears focus through onQueryTextSubmit; the explicit filter
        // then applies the query to the adapter that was just set.
        searchView.setQuery(searchQuery, true);
        adapter.filter(searchQuery);
    }

    @Override
    public final void onStart() {
        super.onStart();
        prefs = getSharedPreferences("adson", MODE_PRIVATE);
        // A missing key also discards any held ad, which makes the next onResume take the rebuild
        // path.
        if (prefs.contains("adsareon")) {
            this.adsEnabled = true;
        } else {
            this.interstitialAd = null;
            this.adsEnabled = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Keeps any setupViews call made while stopped from requesting ads until onStart reads the
        // preference again.
        this.adsEnabled = false;
    }

    // Shows the interstitial ad first if one is loaded, then opens the reading screen.
    public final void openReadingScreen() {
        // With an ad ready, the reading screen is started from the dismissal callback instead of
        // here.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // This callback replaces the NovelListAdReset set when the ad loaded.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // setupViews runs before the reading screen starts, so a new ad request begins
                    // while adsEnabled is still true.
                    catnovelslist.this.setupViews();
                    prefs = getSharedPreferences("mainreading", MODE_PRIVATE);
                    Intent intent = null;
                    // Only the presence of "mainreadingstring" matters: present opens
                    // mainreadingdownload, absent opens novelactivity.
                    if (prefs.contains("mainreadingstring")) {
                        intent = new Intent(getApplicationContext(), mainreadingdownload.class);
                    } else {
                        intent = new Intent(getApplicationContext(), novelactivity.class);
                    }

                    startActivity(intent);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    // The shown ad cannot be shown again, so the field is cleared, which lets
                    // onResume request a replacement.
                    interstitialAd = null;
                }
            });
        } else {
            // The no-ad path uses the same preference test as the dismissal callback to choose the
            // activity.
            Intent intent = null;
            prefs = getSharedPreferences("mainreading", MODE_PRIVATE);
            if (prefs.contains("mainreadingstring")) {
                intent = new Intent(getApplicationContext(), mainreadingdownload.class);
            } else {
                intent = new Intent(getApplicationContext(), novelactivity.class);
            }

            startActivity(intent);

        }
    }

}
