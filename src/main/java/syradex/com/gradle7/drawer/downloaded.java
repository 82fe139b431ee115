/*
 * Activity listing the novels saved in the user_data table, with live search, styled by the
 * "night_eng" and "ur" preferences, and with an optional interstitial ad. onCreate picks one of
 * four layouts and colours the system bars, then setupViews wires the title, list, adapter and
 * search box and calls loadDownloads. onStart sets adsEnabled from the "adsareon" key. Because
 * onCreate runs before onStart, the first setupViews sees adsEnabled as false, so the ad is
 * requested later when onResume calls setupViews while no interstitial is held. openReader shows
 * any loaded interstitial before starting one of two reading activities.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

import app.navigation.DownloadedRefresher;
import app.novels.list.BookItem;
import app.novels.list.NovelDatabaseHelper;
import app.novels.list.SavedNovelAdapter;
import syradex.com.gradle7.mainreadingdownload;
import syradex.com.gradle7.novelactivity;

public class downloaded extends AppCompatActivity {
    public SharedPreferences prefs;
    public boolean adsEnabled;
    public InterstitialAd interstitialAd;
    public ArrayList<BookItem> items;
    public CardView retryCard;
    public SavedNovelAdapter adapter;
    public ListView downloadList;
    public SearchView searchView;
    /**
     * Scroll state of the list, saved in onPause and restored in onResume.
     */
    public Parcelable listState;
    /**
     * Recreated on every setupViews call, which first closes the previous helper.
     */
    public NovelDatabaseHelper dbHelper;
    /**
     * Last query typed into the search box; onResume puts it back into the box and reapplies it to
     * the adapter.
     */
    public String searchQuery = "";
    public static final int UNSET_CODE =  0x00000000;
    /**
     * Refills items with every row of user_data, but only when the table has rows; an empty table
     * leaves the current list and adapter as they are.
     */
    public void loadDownloads() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String countQuery = "SELECT COUNT(*) FROM user_data";
        Cursor countCursor = db.rawQuery(countQuery, null);
        // COUNT(*) returns a single row; the fallback of 0 covers a cursor with no first row.
        int count = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
        countCursor.close();
        if (count > 0) {
            items.clear();
            SQLiteDatabase db2 = dbHelper.getWritableDatabase();
            Cursor cursor = db2.rawQuery("SELECT * FROM user_data", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Get column indices safely
                    int nameIndex = cursor.getColumnIndex("name");
                    int addressIndex = cursor.getColumnIndex("address");
                    int linkIndex = cursor.getColumnIndex("link");
                    int downloadlinkIndex = cursor.getColumnIndex("downloadlink");
                    int downloadsizeIndex = cursor.getColumnIndex("downloadsize");
                    int filenumberIndex = cursor.getColumnIndex("filenumber");
                    int categIndex = cursor.getColumnIndex("cat");
                    int premIndex = cursor.getColumnIndex("prem");
                    int nameurIndex = cursor.getColumnIndex("nameur");
                    int addressurIndex = cursor.getColumnIndex("addressur");

                    // Only the name, address and link columns are checked for presence. Column
                    // indices belong to the query, so the check gives the same result for every
                    // row.
                    if (nameIndex != -1 && addressIndex != -1 && linkIndex != -1) {
                        String name = cursor.getString(nameIndex);
                        String address = cursor.getString(addressIndex);
                        String link = cursor.getString(linkIndex);
                        String downloadlink = cursor.getString(downloadlinkIndex);
                        String downloadsize = cursor.getString(downloadsizeIndex);
                        String filenumber = cursor.getString(filenumberIndex);
                        String categ = cursor.getString(categIndex);
                        String prem = cursor.getString(premIndex);
                        String nameur = cursor.getString(nameurIndex);
                        String addressur = cursor.getString(addressurIndex);

                        items.add(new BookItem(name, address, link, downloadlink, downloadsize, filenumber, categ, prem, nameur, addressur));
                    }
                } while (cursor.moveToNext());

                // A new adapter is built over the refilled list and set on the list view,
                // replacing the one made in setupViews; the refresher is then posted to the UI
                // thread.
                SavedNovelAdapter adapter = new SavedNovelAdapter(downloaded.this, items, retryCard);
                this.adapter = adapter;
                downloadList.setAdapter(adapter);

                runOnUiThread(new DownloadedRefresher(this));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Opens the reader through the interstitial when one is loaded, starting the reading activity
     * only after the ad is dismissed; with no ad it starts the activity at once.
     */
    public void openReader() {
        if (interstitialAd != null) {
            interstitialAd.show(downloaded.this);

            // Set after show, this callback replaces the DownloadedAdReset callback attached when
            // the ad loaded.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the reference once the ad is shown means the used ad is not shown
                    // again, and onResume then finds null and requests a new ad through
                    // setupViews.
                    interstitialAd = null;
                }
                @Override

                public void onAdDismissedFullScreenContent() {
                    // setupViews requests a new interstitial, when ads are enabled, and rebuilds
                    // the list before navigating.
                    setupViews();
                    prefs = getSharedPreferences("mainreading", Context.MODE_PRIVATE);
                    Intent intent;
                    // The presence of "mainreadingstring" in the "mainreading" preferences selects
                    // mainreadingdownload; otherwise novelactivity opens. The no-ad branch below
                    // applies the same rule.
                    if (prefs.contains("mainreadingstring")) {
                        intent = new Intent(downloaded.this.getApplicationContext(), mainreadingdownload.class);
                    } else {
                        intent = new Intent(downloaded.this.getApplicationContext(), novelactivity.class);

                    }
                    startActivity(intent);



                }
                });

        } else {
            prefs = getSharedPreferences("mainreading", Context.MODE_PRIVATE);
            Intent intent;
            if (prefs.contains("mainreadingstring")) {
                intent = new Intent(getApplicationContext(), mainreadingdownload.class);
            } else {
                intent = new Intent(getApplicationContext(), novelactivity.class);

            }
            startActivity(intent);
        }
    }


    /**
     * Runs on every call from onCreate, onResume and after an ad, and rebuilds the list each time:
     * items becomes a fresh empty list, a new adapter is set, and loadDownloads then fills it.
     */
    public void setupViews() {
        // adsEnabled is false until onStart reads the preference, so this load runs only on calls
        // made after onStart.
        if (adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();

// Load an ad.
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Keep a reference to the loaded ad.
                    downloaded.this.interstitialAd = interstitialAd;


                    // DownloadedAdReset is attached here; openReader replaces it with its own
                    // callback when it shows the ad.
                    downloaded.this.interstitialAd.setFullScreenContentCallback(new DownloadedAdReset(downloaded.this));

                }


            });
        }

        prefs = getSharedPreferences("ur", Context.MODE_PRIVATE);
        // The "ur" key selects the Urdu title built from a fixed literal plus the Urdu category
        // name; otherwise the English title is built.
        if (prefs.contains("ur")) {
            TextView mTextView = findViewById(R.id.urdutitle);
            String str = "\u0688\u0627\u0626\u0648\u0646 \u0644\u0648\u0688 \u0634\u062f\u06c1";
            str = str + " " + getString(R.string.appcatname_ur);

            mTextView.setText(str);
        } else {
            TextView mTextView = findViewById(R.id.urdutitle);
            String str = "Downloaded";
            str = str + " " + getString(R.string.appcatname);

            mTextView.setText(str);

        }
        // The night preference picks the top bar colour, matching the layout chosen in onCreate.
        prefs = getSharedPreferences("night_eng", Context.MODE_PRIVATE);
        if (prefs.contains("savefor_night_eng")) {
            View layout = findViewById(R.id.toplayout);
            Resources res = getResources(); //resource handle
            int color = res.getColor(R.color.darktop);
            layout.setBackgroundColor(color);

        } else {
            View layout = findViewById(R.id.toplayout);
            Resources res = getResources(); //resource handle
            int color = res.getColor(R.color.colorPrimary);
            layout.setBackgroundColor(color);
        }
        retryCard = findViewById(R.id.rettry);
        // The helper made by the previous call is closed before a new one is opened.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new NovelDatabaseHelper(this);
        items = new ArrayList<>();
        downloadList = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_view);


        // Set up the ListView and adapter
        adapter = new SavedNovelAdapter(downloaded.this, items, retryCard);
        downloadList.setAdapter(adapter);
        // Load the downloaded novels
        loadDownloads();

        String searchHint = "Search " + getString(R.string.appcatname) + "s or Writers";
        searchView.setQueryHint(searchHint);
        prefs = getSharedPreferences("ur", Context.MODE_PRIVATE);
        if (prefs.contains("ur")) {
            String searchHint2 = getString(R.string.appcatname_ur) + " \u06cc\u0627 \u0645\u0635\u0646\u0641 \u062a\u0644\u0627\u0634 \u06a9\u0631\u06cc\u06ba";
            searchView.setQueryHint(searchHint2);

            // The Urdu font from assets is applied through reflection on the search view's private
            // text field. If that field is missing or inaccessible, the stack trace is printed and
            // the default font stays. The size of 11 is in scaled pixels.
            Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/noto.ttf");
            TextView etSearch = searchView.findViewById(R.id.search_src_text);
            etSearch.setTextSize(11);

            try {
                Field searchField = searchView.getClass().getDeclaredField("mSearchSrcTextView");
                searchField.setAccessible(true);
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchField.get(searchView);
                searchAutoComplete.setTypeface(customFont);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        } else {
            searchView.setQueryHint("Search " + getString(R.string.appcatname) + "s or Writers");

        }

        // Add search functionality
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every text change and remembers the query so onResume can reapply it;
                // returning false leaves the search view's default handling in place.
                adapter.filter(query);

                searchQuery = query;
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clear focus to hide the keyboard
                searchView.clearFocus();
                return false;
            }
        });
        searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the text without submitting it, then collapses the search view to its
                // icon.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The night preference picks the dark layouts and navigation bar, and the "ur" preference
        // then picks the Urdu or default layout, giving four combinations.
        prefs = getSharedPreferences("night_eng", Context.MODE_PRIVATE);

        if (prefs.contains("savefor_night_eng")) {
            prefs = getSharedPreferences("ur", Context.MODE_PRIVATE);
            if (prefs.contains("ur")) {
                setContentView(R.layout.fav_night_ur);
            } else {
                setContentView(R.layout.fav_night);
            }
            Resources res = getResources();
            getWindow().setNavigationBarColor(res.getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        } else {

            prefs = getSharedPreferences("ur", Context.MODE_PRIVATE);
            if (prefs.contains("ur")) {
                setContentView(R.layout.fav_ur);
            } else {
                setContentView(R.layout.fav);
            }

            Resources res = getResources();
            getWindow().setNavigationBarColor(res.getColor(R.color.white));

            // A light navigation bar flag gives dark navigation icons on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }



        Context context = getApplicationContext();
        // A status bar colour takes effect only when system bar backgrounds are drawn and
        // translucent status is off, so both flags are set before the colour.
        Window window = getWindow();
// draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
        prefs = getSharedPreferences("night_eng", Context.MODE_PRIVATE);
        if (prefs.contains("savefor_night_eng")) {

            window.setStatusBarColor(getResources().getColor(R.color.darktop));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        }
        context = getApplicationContext();
        // setupViews looks up views, so it must run after setContentView above.
        setupViews();
    }
    @Override
    public void onPause() {
        // Saves the scroll position before the pause so onResume can restore it.
        listState = downloadList.onSaveInstanceState();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Calls onStart again so adsEnabled reflects the current preference before setupViews may
        // request an ad.
        onStart();
        loadDownloads();
        if (interstitialAd == null) {
            setupViews();
        }
        // Setting the adapter resets the list, so the saved scroll state is restored only after
        // this call.
        downloadList.setAdapter(adapter);
        if (listState != null) {
            //Restore the previously saved state of the ListView
            downloadList.onRestoreInstanceState(listState);
        }


        searchView = findViewById(R.id.search_view);
        // Puts the remembered query back with submit set to true, then filters the adapter with
        // it.
        searchView.setQuery(searchQuery, true);
        adapter.filter(searchQuery);


    }
    @Override
    public void onStart() {
        super.onStart();
        prefs = getSharedPreferences("adson", Context.MODE_PRIVATE);
        // Ads are enabled only while "adsareon" exists; otherwise any held interstitial is
        // dropped.
        if (prefs.contains("adsareon")) {
            adsEnabled = true;
        } else {
            interstitialAd = null;

            adsEnabled = false;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Ads stay off while the activity is stopped, until the next onStart reads the preference
        // again.
        adsEnabled = false;

    }

}
