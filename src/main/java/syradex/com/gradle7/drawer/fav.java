/*
 * Screen listing the user's favourite books from the user_data table, with a search box that
 * filters the list. The layout is picked from two preference flags, night mode and Urdu.
 * setupViews builds a new database helper, list and adapter, and also requests an interstitial ad
 * when adsEnabled is true. onStart and onStop switch adsEnabled from the "adson" preferences.
 * openNextScreen shows a cached ad first if there is one, then opens one of two reading
 * activities. listState and searchQuery carry the list scroll position and the filter text across
 * pause and resume.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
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
import app.novels.list.FavoriteNovelAdapter;
import app.novels.list.NotifyDataRunnable;
import app.novels.list.NovelDatabaseHelper;
import syradex.com.gradle7.mainreadingdownload;
import syradex.com.gradle7.novelactivity;

public class fav extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public NovelDatabaseHelper dbHelper;
    public ListView listView;
    public ArrayList<BookItem> favorites;
    public FavoriteNovelAdapter adapter;
    public SearchView searchView;
    public CardView retryCard;
    public SharedPreferences prefs;
    /**
     * True only between onStart, when the "adsareon" key exists, and onStop.
     */
    public boolean adsEnabled;
    /**
     * Holds the last text passed to onQueryTextChange; onResume applies it again.
     */
    public String searchQuery = "";
    public Parcelable listState;
    /**
     * Non-null only after a load succeeds; it is cleared again when the ad is shown or when ads
     * are off in onStart.
     */
    public InterstitialAd interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode is on when "savefor_night_eng" exists, and Urdu when "ur" exists, which gives
        // four possible layouts.
        if(getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {
            if(getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")){
                setContentView(R.layout.fav_night_ur);
            }
            else {
                setContentView(R.layout.fav_night);
            }
            getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            // setSystemUiVisibility replaces all flags, so night mode also drops the light
            // navigation bar flag set in the day branch.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        else {
            if(getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")){
                setContentView(R.layout.fav_ur);
            }
            else {
                setContentView(R.layout.fav);
            }
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        final Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {
            window.setStatusBarColor(getResources().getColor(R.color.darktop));
        }
        else {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // This runs before onStart, so adsEnabled still holds its default false and no ad is
        // requested here.
        setupViews();
        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint("Search " + getString(R.string.appcatname) + "s or Writers");
    }
    @Override
    public final void onPause() {
        listState = listView.onSaveInstanceState();
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Reads the "adson" preference again so that adsEnabled is current before setupViews may
        // run below.
        onStart();
        loadFavorites();
        // With ads off, onStart has set interstitialAd to null, so with ads off the views, helper
        // and list are rebuilt on every resume.
        if (interstitialAd == null) {
            setupViews();
        }
        listView.setAdapter(adapter);
        if (listState != null) {
            listView.onRestoreInstanceState(listState);
        }
        searchView = findViewById(R.id.search_view);
        // Set the search query
        searchView.setQuery(searchQuery, true);

        // Restore the search filter
        adapter.filter(searchQuery);
    }
    @Override
    public final void onStart() {
        super.onStart();
        prefs = getSharedPreferences("adson", Context.MODE_PRIVATE);
        if (prefs.contains("adsareon")) {
            adsEnabled = true;
        } else {
            interstitialAd = null;
            adsEnabled = false;
        }
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Stops setupViews from requesting ads while the screen is not visible.
        adsEnabled = false;
    }
    public final void loadFavorites() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Rows are counted first; when the count is 0 the method returns without touching
        // favorites or the adapter, so the list keeps whatever it held.
        Cursor countCursor = db.rawQuery("SELECT COUNT(*) FROM user_data", null);
        int count = 0;
        if (countCursor.moveToFirst()) {
            count = countCursor.getInt(0);
        }
        countCursor.close();
        if (count > 0) {
            favorites.clear();
            SQLiteDatabase db1 = dbHelper.getWritableDatabase();
            Cursor cursor = db1.rawQuery("SELECT * FROM user_data", null);

            // moveToFirst returns false on an empty result, which skips building the adapter.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int nameIndex = cursor.getColumnIndex("name");
                    int addressIndex = cursor.getColumnIndex("address");
                    int linkIndex = cursor.getColumnIndex("link");
                    int downloadlinkIndex = cursor.getColumnIndex("downloadlink");
                    int downloadsizeIndex = cursor.getColumnIndex("downloadsize");
                    int filenumberIndex = cursor.getColumnIndex("filenumber");
                    int catIndex = cursor.getColumnIndex("cat");
                    int premIndex = cursor.getColumnIndex("prem");
                    int nameurIndex = cursor.getColumnIndex("nameur");
                    int addressurIndex = cursor.getColumnIndex("addressur");

                    // Rows are kept only when the name, address and link columns all exist; the
                    // other seven indexes are not checked.
                    if (nameIndex != -1 && addressIndex != -1 && linkIndex != -1) {
                        String name = cursor.getString(nameIndex);
                        String address = cursor.getString(addressIndex);
                        String link = cursor.getString(linkIndex);
                        String downloadLink = cursor.getString(downloadlinkIndex);
                        String downloadSize = cursor.getString(downloadsizeIndex);
                        String fileNumber = cursor.getString(filenumberIndex);
                        String category = cursor.getString(catIndex);
                        String prem = cursor.getString(premIndex);
                        String nameur = cursor.getString(nameurIndex);
                        String addressur = cursor.getString(addressurIndex);
                        BookItem item = new BookItem(name, address, link, downloadLink, downloadSize, fileNumber, category, prem, nameur, addressur);
                        favorites.add(item);
                    }
                } while (cursor.moveToNext());

                // Every load makes a new adapter over the same favorites list, so any filter set
                // on the old adapter is gone until onResume filters again.
                adapter = new FavoriteNovelAdapter(this, favorites, retryCard);
                listView.setAdapter(adapter);
                runOnUiThread(new NotifyDataRunnable(this, 4));

            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    public final void setupViews() {
        // The load is asynchronous; the callback stores the ad and gives it a FavAdReset callback
        // when it arrives.
        if (adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    fav.this.interstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new FavAdReset(fav.this));
                }
            });
        }
        prefs = getSharedPreferences("night_eng", Context.MODE_PRIVATE);
        if(prefs.contains("savefor_night_eng")){
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
        }
        else{
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        retryCard = findViewById(R.id.rettry);
        // The helper made by the previous call is closed before a new one is opened.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new NovelDatabaseHelper(this);
        // A fresh list and adapter replace the old ones, so loadFavorites below always fills an
        // empty list.
        favorites = new ArrayList<>();
        listView = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_view);
        adapter = new FavoriteNovelAdapter(this, favorites, retryCard);
        listView.setAdapter(adapter);
        loadFavorites();
        prefs = getSharedPreferences("ur", Context.MODE_PRIVATE);
        if(prefs.contains("ur")){
            searchView.setQueryHint(getString(R.string.appcatname_ur) +" یا مصنف تلاش کریں");
            // The font comes from the app's assets; the search text size of 11 is in sp, the unit
            // setTextSize(float) uses.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/noto.ttf");
            TextView searchTextView = searchView.findViewById(R.id.search_src_text);
            searchTextView.setTextSize(11);
            try {
                // The typeface is set on SearchView's private field mSearchSrcTextView by
                // reflection; if that field is missing or cannot be read, the stack trace is
                // printed and the default typeface stays.
                Field mSearchSrcTextViewField = searchView.getClass().getDeclaredField("mSearchSrcTextView");
                mSearchSrcTextViewField.setAccessible(true);
                SearchView.SearchAutoComplete mSearchSrcTextView = (SearchView.SearchAutoComplete) mSearchSrcTextViewField.get(searchView);
                mSearchSrcTextView.setTypeface(typeface);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        else {
            searchView.setQueryHint("Search " + getString(R.string.appcatname) + "s or Writers");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String query) {
                // Notify the adapter about the search query change
                adapter.filter(query);
                searchQuery=query;
                return false;
            }

            @Override
            public final boolean onQueryTextSubmit(String query) {
                // On submit the text field only loses focus; the filter already matches the text
                // through onQueryTextChange.
                searchView.clearFocus();
                return false;
            }

        });

        // Set the OnClickListener for the cancel button
        View cancelButton = searchView.findViewById(R.id.search_close_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clearing with submit false still fires onQueryTextChange with "", which empties
                // searchQuery and shows the full list before the view collapses.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });
    }
    public final void openNextScreen() {
        // A cached ad is shown before navigation, and its callback replaces the FavAdReset
        // callback set at load time.
        if (interstitialAd != null) {
            interstitialAd.show(fav.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // setupViews runs after the ad closes, so a new ad is requested when ads are
                    // on and the list is reloaded before the next screen opens.
                    setupViews();
                    prefs = getSharedPreferences("mainreading", Context.MODE_PRIVATE);
                    Intent intent;
                    // The "mainreadingstring" key picks mainreadingdownload; if it is absent,
                    // novelactivity opens.
                    if (prefs.contains("mainreadingstring")) {
                    intent = new Intent(getApplicationContext(), mainreadingdownload.class);
                    }
                    else {
                        intent = new Intent(getApplicationContext(), novelactivity.class);
                    }
                    startActivity(intent);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Clearing the reference as soon as the ad appears means each loaded ad is
                    // shown only once.
                    interstitialAd = null;
                }
            });
        } else {
            // With no cached ad, the same choice of screen is made at once and no ad is shown.
            prefs = getSharedPreferences("mainreading", Context.MODE_PRIVATE);
            Intent intent;
            if (prefs.contains("mainreadingstring")) {
                intent = new Intent(getApplicationContext(), mainreadingdownload.class);
            }
            else {
                intent = new Intent(getApplicationContext(), novelactivity.class);
            }
            startActivity(intent);
        }
    }
}
