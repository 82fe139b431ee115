/*
 * Builds a searchable list of every row in the user_data table, using one layout out of four
 * picked by the night-mode and Urdu preference flags. onCreate styles the window and calls
 * setupViews, which makes a fresh database helper and adapter, runs loadCategories and wires up
 * the search box; if ads are enabled it also starts loading an interstitial ad. The lifecycle
 * methods share the fields adsEnabled, interstitialAd, listState and searchQuery. onStart reads
 * the ad flag, onStop clears it, and onResume uses a null interstitialAd to decide whether to
 * rebuild the screen through setupViews.
 */
package syradex.com.gradle7.drawer;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.novels.list.BookItem;
import app.novels.list.CategoryAdapter;
import app.novels.list.NotifyDataRunnable;
import app.novels.list.NovelDatabaseHelper;

public class cat extends AppCompatActivity {

    /**
     * Last text typed into the search box; onResume writes it back into the box and the adapter,
     * so the filter survives leaving and returning.
     */
    public String searchQuery = "";
    /**
     * List scroll state taken in onPause and given back to the list in onResume; it stays null
     * until the first pause.
     */
    public Parcelable listState;
    public static final int DEFAULT_MODE = 0;
    public CardView retryCard;
    /**
     * Set from the "adson" preferences in onStart and set to false in onStop; setupViews asks for
     * an ad only while it is true.
     */
    public boolean adsEnabled;

    /**
     * Replaced on every setupViews call, after the previous helper has been closed.
     */
    public NovelDatabaseHelper dbHelper;
    public ArrayList<BookItem> items;
    public CategoryAdapter adapter;
    public ListView categoryList;
    public SearchView searchView;

    /**
     * Null means no ad is ready: it starts null, is set when an ad loads, and is cleared by
     * CategoryAdReset or by onStart when ads are turned off.
     */
    public InterstitialAd interstitialAd;

    /**
     * Reloads every row into items and gives the list a new adapter built from them. A zero count
     * returns early, so the previous items and adapter stay on screen.
     */
    public final void loadCategories() {
        int numRows = 0;
        Cursor countCursor = dbHelper.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM user_data", null);
        if (countCursor.moveToFirst()) {
            numRows = countCursor.getInt(0);
        }
        countCursor.close();
        if (numRows > 0) {
            // Cleared before refilling because onResume and setupViews both call this method;
            // without the clear, each call would append a second copy of every row.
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
                    // A row is added only when the name, address and link columns are all found;
                    // the other seven columns are not checked here.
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
                // This adapter replaces the one setupViews made; the search listener reads the
                // adapter field at call time, so it filters whichever adapter is current.
                adapter = new CategoryAdapter(this, items, retryCard);
                categoryList.setAdapter(adapter);
                // The number passed here is handed to NotifyDataRunnable as it stands.
                runOnUiThread(new NotifyDataRunnable(this, 2));
            }
            if (cv != null) cv.close();
        }
    }

    /**
     * Rebuilds the screen state from scratch: ad request, title and header colours, database
     * helper, list, adapter and search box. Besides onCreate, it runs on each onResume that finds
     * no interstitial ad ready.
     */
    public final void setupViews() {
        if (adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();

            // Loading is asynchronous, so interstitialAd stays null until onAdLoaded runs; an
            // onResume that comes before then rebuilds the screen again.
            InterstitialAd.load(cat.this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    cat.this.interstitialAd = interstitialAd;
                    // An ad that fails to show nulls the field, so the next onResume requests a fresh
                    // ad.
                    interstitialAd.setFullScreenContentCallback(new CategoryAdReset(cat.this));
                }
            });
        }
        // Only the presence of the key is tested, not its value; a key that is present selects the
        // dark header colour.
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
        } else {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
            ((TextView) findViewById(R.id.urdutitle)).setText(getString(R.string.appcatname_ur) + " " + "کی کیٹگری");
        } else {
            ((TextView) findViewById(R.id.urdutitle)).setText(getString(R.string.appcatname) + " " + "Categories");
        }
        retryCard = findViewById(R.id.rettry);

        // The helper made by the previous call is closed before a new one is opened.
        if (dbHelper != null) dbHelper.close();
        // items gets a new list here, so the adapter made below starts empty until loadCategories
        // fills its own list.
        dbHelper = new NovelDatabaseHelper(this);
        items = new ArrayList<>();
        categoryList = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_view);
        adapter = new CategoryAdapter(this, items, retryCard);
        categoryList.setAdapter(adapter);
        // Runs while the query listener is not yet attached, so the first load is not filtered.
        loadCategories();
        searchView.setQueryHint("Search " + getString(R.string.appcatname) + " Categories");
        // Urdu search mode: Urdu hint and font for the search field
        if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
            searchView.setQueryHint(getString(R.string.appcatname_ur) + " " + "کی کیٹگری تلاش کریں");
            // The font is read from assets whenever Urdu mode is on and setupViews runs.
            Typeface urdu = Typeface.createFromAsset(getAssets(), "fonts/noto.ttf");
            final TextView searchET = searchView.findViewById(R.id.search_src_text);
            searchET.setTextSize(11);

            // The typeface is set through SearchView's private field, read by reflection. If that
            // field is missing or cannot be read, the trace is printed and the field keeps its
            // default typeface; the text size set above still applies.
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


            searchView.setQueryHint("Search " + getString(R.string.appcatname) + " Categories");
        }

        // Every keystroke filters the adapter and records the query. Both handlers return false,
        // so SearchView also runs its own default handling.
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
                // Passing false clears the query without submitting it, so the text-change
                // handler, not the submit handler, resets the filter.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two flags select one of four layouts: dark with Urdu, dark, light with Urdu, or light.
        // The navigation bar colour and system UI flags follow the dark flag only.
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

        ((TextView) findViewById(R.id.urdutitle)).setText(getString(R.string.appcatname) + " Categories");
        // setupViews later replaces this hint and the title set above. adsEnabled is still false
        // at this point because onStart has not run yet, so no ad is requested from onCreate.
        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint("Search Category");
        setupViews();
    }

    @Override
    public final void onPause() {
        // Save ListView state @ onPause
        listState = categoryList.onSaveInstanceState();
        // The scroll state must be captured before super.onPause.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called by hand so that the ad flag is read before the checks below; onStart therefore
        // runs twice on each return to the screen.
        onStart();
        loadCategories();
        // Example: on first launch with ads on, onCreate loaded no ad, so the field is null here
        // and setupViews now requests one; once an ad is held, this rebuild is skipped.
        if (interstitialAd == null) {
            setupViews();
        }
        // Attaches the current adapter again before the saved scroll state is restored, so the
        // restore acts on the list that is shown.
        categoryList.setAdapter(adapter);

        if (listState != null) {
            categoryList.onRestoreInstanceState(listState);
        }

        searchView = findViewById(R.id.search_view);
        // Passing true also submits the query, which clears focus through onQueryTextSubmit. The
        // explicit filter call after it applies the saved query to the current adapter.
        searchView.setQuery(searchQuery, true);
        adapter.filter(searchQuery);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When the key is missing, any held ad is dropped as well, so onResume goes on to rebuild
        // through setupViews.
        if (getSharedPreferences("adson", MODE_PRIVATE).contains("adsareon")) {
            this.adsEnabled = true;
        } else {
            this.interstitialAd = null;
            this.adsEnabled = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the flag stops any setupViews call made while the screen is stopped from
        // requesting an ad, until onStart reads the preference again.
        this.adsEnabled = false;
    }

}
