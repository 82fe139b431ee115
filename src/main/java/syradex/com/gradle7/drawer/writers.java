/*
 * Lists novel writers read from the local "user_data" table in a searchable list, with layout,
 * colours and title chosen from the "night_eng" and "ur" preference keys. setupViews builds the
 * database helper, list, adapter and search listeners, and may start an interstitial ad load.
 * loadWritersFromDb refills the shared writerList and attaches a fresh adapter. On each resume the
 * rows are read again, the views are rebuilt when no ad is held, and the saved scroll state and
 * search text are put back.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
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
import app.novels.list.NotifyDataRunnable;
import app.novels.list.NovelDatabaseHelper;
import app.novels.list.WriterListAdapter;

public class writers extends AppCompatActivity {
    public InterstitialAd mInterstitialAd;
    public boolean ads = false;
    /**
     * Shared with each adapter built here; loadWritersFromDb clears and refills it in place, while
     * setupViews replaces it with a new empty list.
     */
    public ArrayList<BookItem> writerList;
    public ListView listView;
    public WriterListAdapter adapter;
    public SearchView searchView;
    /**
     * Last text seen by the text-change listener; it starts empty and is put back into the search
     * view on every resume.
     */
    public String query = "";
    public NovelDatabaseHelper dbHelper;
    /**
     * Scroll state saved in onPause and restored in onResume; it is null until the first pause.
     */
    public Parcelable listState;
    public static final int INITIAL_FLAG = 0;
    public CardView retryCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            if (getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                setContentView(R.layout.fav_night_ur);
            } else {
                setContentView(R.layout.fav_night);
            }
            getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            if (getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                setContentView(R.layout.fav_ur);
            } else {
                setContentView(R.layout.fav);
            }
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            window.setStatusBarColor(getResources().getColor(R.color.darktop));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        TextView urduTitle = findViewById(R.id.urdutitle);
        urduTitle.setText(getString(R.string.appcatname) + " Writers");
        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint("Search Writer");
        // onStart has not run yet, so ads is still false here and setupViews requests no ad from
        // onCreate.
        setupViews();
    }

    @Override
    public final void onPause() {
        // Saved before the list can be given a new adapter on resume, so the position can be
        // restored afterwards.
        listState = listView.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Running onStart again refreshes ads from the current "adson" preference before
        // setupViews may use it.
        onStart();
        // This refreshes the current list; if setupViews runs next, it creates a new list and
        // reads the table a second time.
        loadWritersFromDb();
        if (mInterstitialAd == null) {
            setupViews();
        }
        // The adapter is set again because setupViews or loadWritersFromDb may have replaced it,
        // and the scroll state is restored only after that so it applies to the adapter now shown.
        listView.setAdapter(adapter);
        if (listState != null) {
            listView.onRestoreInstanceState(listState);
        }
        searchView = findViewById(R.id.search_view);
        // Putting back the saved query and filtering the current adapter keeps the results
        // matching the visible search text after the adapter was rebuilt.
        searchView.setQuery(query, true);
        adapter.filter(query);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getSharedPreferences("adson", MODE_PRIVATE).contains("adsareon")) {
            ads = true;
        } else {
            mInterstitialAd = null;
            ads = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ads = false;
    }

    /**
     * Each call replaces the helper, list and adapter and registers the search listeners again;
     * views are looked up afresh, so repeated calls from onResume reuse the same widgets.
     */
    public final void setupViews() {
        if (ads) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    mInterstitialAd = ad;
                    mInterstitialAd.setFullScreenContentCallback(new WritersAdReset(writers.this));
                }
            });
        }
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
        } else {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // When the "ur" key exists, the title is appcatname_ur plus a fixed escaped suffix;
        // otherwise it is appcatname plus " Writers".
        if (getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            TextView urdutitle = findViewById(R.id.urdutitle);
            urdutitle.setText(getString(R.string.appcatname_ur) + " \u06a9\u06d2 \u0645\u0635\u0646\u0641");
        } else {
            TextView textView = findViewById(R.id.urdutitle);
            textView.setText(getString(R.string.appcatname) + " Writers");
        }
        retryCard = findViewById(R.id.rettry);
        // The helper made by the previous call is closed before a new one is opened.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new NovelDatabaseHelper(this);
        writerList = new ArrayList<>();
        listView = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_view);
        adapter = new WriterListAdapter(this, writerList, retryCard);
        listView.setAdapter(adapter);
        loadWritersFromDb();
        // The hint set here is overwritten by whichever branch runs below.
        searchView.setQueryHint("Search " + getString(R.string.appcatname) + " Writers");
        if (getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            searchView.setQueryHint(getString(R.string.appcatname_ur)
                    + " \u06a9\u06d2 \u0645\u0635\u0646\u0641 \u062a\u0644\u0627\u0634 \u06a9\u0631\u06cc\u06ba");
            Typeface edittextFont = Typeface.createFromAsset(getAssets(), "fonts/noto.ttf");
            TextView searchText = searchView.findViewById(R.id.search_src_text);
            // setTextSize with one argument is in scaled pixels, so 11 follows the user's font
            // scale.
            searchText.setTextSize(11);
            // Applies the Urdu font to the search text field through its private field
            try {
                Class<?> agClass = searchView.getClass();
                Field ourField = agClass.getDeclaredField("mSearchSrcTextView");
                ourField.setAccessible(true);
                ((SearchView.SearchAutoComplete) ourField.get(searchView)).setTypeface(edittextFont);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // On failure the stack trace is printed and the search field keeps its default
                // typeface.
                e.printStackTrace();
            }
        } else {
            searchView.setQueryHint("Search " + getString(R.string.appcatname) + " Writers");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering runs on every text change, and storing the text lets onResume restore
                // it.
                adapter.filter(s);
                query = s;
                // Returning false leaves the search view's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus, because filtering already happened as the text
                // changed.
                searchView.clearFocus();
                return false;
            }
        });
        View clearVoiceIcon = searchView.findViewById(R.id.search_close_btn);
        clearVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button clears the text without submitting and collapses the view to
                // its icon.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });
    }

    /**
     * Counts the rows first and leaves writerList and the adapter untouched when the table is
     * empty. Otherwise it clears the list, rebuilds it row by row and attaches a new adapter.
     */
    public final void loadWritersFromDb() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM user_data", null);
        int count = 0;
        // When the count cursor has no row, count stays 0 and the empty-table path is taken.
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        boolean dbHasData = count > 0;
        if (dbHasData) {
            writerList.clear();
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor userDataCursor = database.rawQuery("SELECT * FROM user_data", null);
            if (userDataCursor != null && userDataCursor.moveToFirst()) {
                do {
                    // Column indexes come from the cursor's result set, so they are the same for
                    // every row; if name, address or link is missing, every row is skipped.
                    int nameIndex = userDataCursor.getColumnIndex("name");
                    // The author value is read from the "address" column.
                    int authorIndex = userDataCursor.getColumnIndex("address");
                    int linkIndex = userDataCursor.getColumnIndex("link");
                    int downloadlinkIndex = userDataCursor.getColumnIndex("downloadlink");
                    int sizeIndex = userDataCursor.getColumnIndex("downloadsize");
                    int fileNumberIndex = userDataCursor.getColumnIndex("filenumber");
                    int categoryIndex = userDataCursor.getColumnIndex("cat");
                    int premIndex = userDataCursor.getColumnIndex("prem");
                    int nameUrIndex = userDataCursor.getColumnIndex("nameur");
                    int addressurIndex = userDataCursor.getColumnIndex("addressur");
                    if (nameIndex != -1 && authorIndex != -1 && linkIndex != -1) {
                        String name = userDataCursor.getString(nameIndex);
                        String author = userDataCursor.getString(authorIndex);
                        String link = userDataCursor.getString(linkIndex);
                        String downloadlink = userDataCursor.getString(downloadlinkIndex);
                        String size = userDataCursor.getString(sizeIndex);
                        String fileNumber = userDataCursor.getString(fileNumberIndex);
                        String category = userDataCursor.getString(categoryIndex);
                        String prem = userDataCursor.getString(premIndex);
                        String nameUr = userDataCursor.getString(nameUrIndex);
                        String addressur = userDataCursor.getString(addressurIndex);
                        // Example: a table of 3 rows that all have name, address and link columns
                        // yields 3 BookItems in writerList.
                        BookItem book = new BookItem(name, author, link, downloadlink, size, fileNumber, category, prem, nameUr, addressur);
                        writerList.add(book);
                    }
                } while (userDataCursor.moveToNext());
                // A new adapter is built on the refilled list and attached, then a
                // NotifyDataRunnable made with this activity and 1 is posted to the UI thread.
                adapter = new WriterListAdapter(this, writerList, retryCard);
                listView.setAdapter(adapter);
                runOnUiThread(new NotifyDataRunnable(this, 1));
            }
            // The rows cursor is closed whether or not it had a first row.
            if (userDataCursor != null) {
                userDataCursor.close();
            }
        }
    }
}
