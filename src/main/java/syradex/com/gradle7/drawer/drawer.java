/*
 * Runs the app's main screen. onCreate builds the layout, and applyThemeAndLayout hands on to
 * setupViews, which binds the fields and the click listeners. onStart decides adsEnabled from the
 * premium time, and onResume fills the list and restores the position, the search, the coins, the
 * recent buttons and the banner. The catalogue, update and banner loads run in turn on the
 * single-thread loader, and each posts its view changes back to the UI thread. The listener
 * classes reach the shared fields (prefs, toastMessage, interstitialAd, writerAppPending,
 * scrollX/scrollY) through the activity passed to them.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.navigation.BookmarksClearListener;
import app.navigation.CatOpenListener;
import app.navigation.ClearPrefsListener;
import app.navigation.DownloadedLaunchListener;
import app.navigation.DownloadedMenuListener;
import app.navigation.DrawerAdListener;
import app.navigation.FavLaunchListener;
import app.navigation.FavMenuListener;
import app.navigation.ListScrollToEndListener;
import app.navigation.ListTopListener;
import app.navigation.LoadDataListener;
import app.navigation.PrivacyLaunchListener;
import app.navigation.PrivacyMenuListener;
import app.navigation.RateAppListener;
import app.navigation.RateAppMenuListener;
import app.navigation.RemoveAdsClickListener;
import app.navigation.ScrollRunnable;
import app.navigation.ShareAppListener;
import app.navigation.ShareAppMenuListener;
import app.navigation.UrlIntentListener;
import app.navigation.UrlLaunchListener;
import app.navigation.WebsiteListener;
import app.navigation.WritersLaunchListener;
import app.navigation.WritersMenuListener;
import app.navigation.YoutubeClickListener;
import app.novels.list.BookItem;
import app.novels.list.BookListAdapter;
import app.novels.list.NovelDatabaseHelper;
import syradex.com.gradle7.MyApplication;
import syradex.com.gradle7.mainreadingdownload;
import syradex.com.gradle7.novelactivity;

/**
 * Main screen: the catalogue loaded once from the novels server into user_data, the news banner,
 * the coin balance, the recent books and the way to every other screen. Theme and language follow
 * the "night_eng" and "ur" preferences and are applied in place.
 */
public class drawer extends AppCompatActivity {
    /** Premium lasts this long after it is bought with coins. */
    public static final long PREMIUM_MILLIS = 3L * 24 * 60 * 60 * 1000;

    /**
     * Static, so one value is shared by every instance of the screen for the life of the process.
     */
    public static String deviceId = "";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String toastMessage = "";
    public Toast toast;
    public boolean adsEnabled;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AlertDialog.Builder exitDialogBuilder;
    public int coins;
    /**
     * Starts at 100 coins; the coin dialogs compare the balance in coins with it.
     */
    public int coinsRequired = 100;
    /**
     * Set to 1 when a catalogue load should open the writer's novels when it finishes; loadBooks
     * resets it to 0 on success and on failure, so it fires at most once per request.
     */
    public int writerAppPending;
    public int selectionSet, adShown;
    public int scrollX, scrollY;
    /**
     * Saved in onPause and restored in onResume after the new adapter is set, so the list keeps
     * its scroll position across a pause.
     */
    public Parcelable listState;
    public String searchQuery = "";

    public NovelDatabaseHelper dbHelper;
    public ArrayList<BookItem> books = new ArrayList<>();
    public BookListAdapter adapter;
    public ListView bookList;
    public CardView retryCard;
    public ScrollView mainScroll;
    public SearchView searchView;
    public View noAdsCard;
    public HorizontalScrollView marqueeScroll;
    /**
     * Bound to the main looper so the marquee runnable can touch views; onDestroy removes every
     * pending post with the null token, which stops the marquee.
     */
    public final Handler marqueeHandler = new Handler(Looper.getMainLooper());
    public int marqueeStep = 2;
    /** Runs the catalogue, update and banner loads one after the other. */
    public final ExecutorService loader = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is created before the layout, because onResume's showBooks reads from it.
        super.onCreate(savedInstanceState);
        dbHelper = new NovelDatabaseHelper(this);
        // Must run before setupScrollListeners, because it binds mainScroll and bookList through
        // setupViews. adsEnabled is still false here (onStart has not run yet), so no ad is
        // requested in this first pass.
        applyThemeAndLayout();
        setupScrollListeners();
        marqueeHandler.post(new ScrollRunnable(this));
    }

    @Override
    public void onDestroy() {
        marqueeHandler.removeCallbacksAndMessages(null);
        // shutdown lets loads already queued finish but refuses new ones.
        loader.shutdown();
        super.onDestroy();
    }

    /**
     * Ads are on while no premium is active. Premium ends PREMIUM_MILLIS after "prem_active_time",
     * or at once when that time lies ahead; then "prem" goes and ads come back on.
     */
    @Override
    public void onStart() {
        super.onStart();
        prefs = getSharedPreferences("pre", MODE_PRIVATE);
        // A missing time reads as 0. The premium then counts as expired whenever "prem" is
        // present: with now at 1,700,000,000,000 ms, now - 0 is far above 259,200,000 ms, which is
        // the three days of PREMIUM_MILLIS.
        long since = getSharedPreferences("time", MODE_PRIVATE).getLong("prem_active_time", 0);
        long now = System.currentTimeMillis();
        // Example: bought one day ago, now - since = 86,400,000 < 259,200,000, so "prem" stays. A
        // time in the future (since > now) also clears it, so moving the clock back cannot extend
        // premium.
        if (prefs.contains("prem") && (now - since >= PREMIUM_MILLIS || since > now)) {
            prefs.edit().remove("prem").apply();
        }
        SharedPreferences adson = getSharedPreferences("adson", MODE_PRIVATE);
        // While "prem" stays, nothing is written here, so adsEnabled then follows whether
        // "adsareon" is already stored in the adson file.
        if (!prefs.contains("prem")) {
            adson.edit().putString("adsareon", "").apply();
        }
        if (adson.contains("adsareon")) {
            adsEnabled = true;
        } else {
            // Dropping the held interstitial keeps openReader from showing it once ads are off.
            interstitialAd = null;
            adsEnabled = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart sets it again on return, so it is false only while the screen is stopped.
        adsEnabled = false;
    }

    @Override
    public void onPause() {
        listState = bookList.onSaveInstanceState();
        super.onPause();
    }

    /**
     * Reloads the list, the coins and the recent books, and puts back the list state and the
     * search; the mode listeners call it again after a re-layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Asks for an interstitial only when none is held, so resuming does not replace an ad that
        // is already loaded.
        if (interstitialAd == null && adsEnabled) {
            InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new AdHolder(this));
        }
        // showBooks builds a new adapter, so the saved list state and the filter must be applied
        // after it and not before.
        showBooks();
        if (listState != null) {
            bookList.onRestoreInstanceState(listState);
        }
        searchView.setQuery(searchQuery, false);
        // The filter is applied directly as well, so the list matches the stored query whatever
        // the search view does with setQuery.
        adapter.filter(searchQuery);
        // The balance is reread on each resume, so coins earned on other screens show when the
        // user returns.
        coins = getSharedPreferences("coin", MODE_PRIVATE).getInt("coins", 0);
        ((TextView) findViewById(R.id.coinicontext)).setText(String.valueOf(coins));
        // The suffixes "", "_b" and "_c" select the three recent-book slots.
        showRecent(R.id.recent1, "");
        showRecent(R.id.recent2, "_b");
        showRecent(R.id.recent3, "_c");
        ((TextView) findViewById(R.id.bannertext)).setText(getSharedPreferences("banner", MODE_PRIVATE).getString("banner", getString(R.string.app_name)));
    }

    /** A recent book's button shows while its slot is filled. */
    private void showRecent(int id, String slot) {
        // The preference file and its key share one name. The "ur" flag picks the Urdu title key,
        // so the button follows the chosen language.
        String name = getSharedPreferences("ur", MODE_PRIVATE).contains("ur") ? "name_recentur" + slot : "name_recent" + slot;
        Button button = findViewById(id);
        button.setText(getSharedPreferences(name, MODE_PRIVATE).getString(name, ""));
        // Visibility depends on the stored download link, not on the title, so a slot with a title
        // but no link stays hidden.
        button.setVisibility(getSharedPreferences("dlnk_recent" + slot, MODE_PRIVATE).contains("dlnk_recent" + slot) ? View.VISIBLE : View.GONE);
    }

    /** Sets the layout and the bar colours for the current theme and language, then binds it. */
    public void applyThemeAndLayout() {
        // The layout is set first, because every lookup below and in setupViews needs the new
        // views. Calling this again replaces all views, and setupViews rebinds the fields to them.
        setContentView(R.layout.drawer);
        boolean night = getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng");
        int bar = getResources().getColor(night ? R.color.darktop : R.color.colorPrimary);
        int background = getResources().getColor(night ? R.color.menubackground : R.color.white);
        int text = getResources().getColor(night ? R.color.white : R.color.daytext);
        getWindow().setStatusBarColor(bar);
        getWindow().setNavigationBarColor(background);
        // setSystemUiVisibility replaces all the flags. By day the light navigation-bar flag gives
        // dark icons on the white bar; at night only LAYOUT_STABLE is set, which clears that flag.
        getWindow().getDecorView().setSystemUiVisibility(night ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // Urdu turns the whole window right-to-left; any other choice forces left-to-right.
        getWindow().getDecorView().setLayoutDirection(getSharedPreferences("ur", MODE_PRIVATE).contains("ur") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        findViewById(android.R.id.content).setBackgroundColor(background);
        findViewById(R.id.toplayout).setBackgroundColor(bar);
        ((TextView) findViewById(R.id.bannertext)).setTextColor(text);
        ((TextView) findViewById(R.id.search_src_text)).setTextColor(text);
        setupViews();
    }

    /**
     * Asks for an interstitial and a rewarded ad while ads are on, and binds every view; onResume
     * fills the list.
     */
    public void setupViews() {
        // The rewarded ad is requested only when none is held, so a re-layout does not discard a
        // loaded one. The interstitial is requested on each call, including after an interstitial
        // is dismissed in openReader.
        if (adsEnabled) {
            InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new DrawerAdReset(drawer.this));
                }
            });
            if (rewardedAd == null) {
                loadRewardedAd(this);
            }
        }
        // These fields are read by showBooks, setupScrollListeners and the listener classes, so
        // they must be bound before onResume and setupScrollListeners use them.
        retryCard = findViewById(R.id.rettry);
        bookList = findViewById(R.id.listView);
        mainScroll = findViewById(R.id.mainsv);
        marqueeScroll = findViewById(R.id.marquee);
        noAdsCard = findViewById(R.id.noadscard);
        searchView = findViewById(R.id.search_view);

        noAdsCard.setOnClickListener(new CoinsDialogClickListener(this));
        findViewById(R.id.removeads).setOnClickListener(new RemoveAdsClickListener(this));
        // This listener receives the activity twice; loadBooks calls its onClick with a null view
        // to continue a pending writer request.
        findViewById(R.id.load).setOnClickListener(new LoadClickListener(this, this));
        findViewById(R.id.reload).setOnClickListener(new LoadDataListener(this));
        findViewById(R.id.categories).setOnClickListener(new CatOpenListener(this));
        findViewById(R.id.writers).setOnClickListener(new WritersLaunchListener(this));
        findViewById(R.id.writersmenu).setOnClickListener(new WritersMenuListener(this));
        findViewById(R.id.favourites).setOnClickListener(new FavLaunchListener(this));
        findViewById(R.id.favmenu).setOnClickListener(new FavMenuListener(this));
        findViewById(R.id.downloaded).setOnClickListener(new DownloadedLaunchListener(this));
        findViewById(R.id.downloadedmenu).setOnClickListener(new DownloadedMenuListener(this));
        findViewById(R.id.bookmarks).setOnClickListener(new BookmarksClearListener(this));
        findViewById(R.id.bookmarksmenu).setOnClickListener(new ClearPrefsListener(this));
        findViewById(R.id.recent1).setOnClickListener(new RecentBookClickListener(this));
        findViewById(R.id.recent2).setOnClickListener(new RecentBookBClickListener(this));
        findViewById(R.id.recent3).setOnClickListener(new RecentBookCClickListener(this));
        findViewById(R.id.totop).setOnClickListener(new ListTopListener(this));
        findViewById(R.id.toend).setOnClickListener(new ListScrollToEndListener(this));
        findViewById(R.id.night).setOnClickListener(new NightModeClickListener(this));
        findViewById(R.id.day).setOnClickListener(new DayModeClickListener(this));
        findViewById(R.id.language).setOnClickListener(new LanguageDialogListener(this));
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(drawer.this, settings.class));
            }
        });
        findViewById(R.id.website).setOnClickListener(new WebsiteListener(this, this));
        findViewById(R.id.privacy).setOnClickListener(new PrivacyLaunchListener(this, this));
        findViewById(R.id.privacymenu).setOnClickListener(new PrivacyMenuListener(this, this));
        findViewById(R.id.youtube).setOnClickListener(new YoutubeClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareAppListener(this, this));
        findViewById(R.id.sharemenu).setOnClickListener(new ShareAppMenuListener(this, this));
        findViewById(R.id.rate).setOnClickListener(new RateAppListener(this, this));
        findViewById(R.id.ratemenu).setOnClickListener(new RateAppMenuListener(this, this));
        findViewById(R.id.publish).setOnClickListener(new PublishRequestDialogListener(this));
        findViewById(R.id.moreapps).setOnClickListener(new UrlIntentListener(this, getString(R.string.moreapps)));
        findViewById(R.id.facebook).setOnClickListener(new UrlLaunchListener(this, getString(R.string.facebook)));

        TextView searchText = searchView.findViewById(R.id.search_src_text);
        if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
            // The Urdu hint uses the bundled Noto font at text size 11, while the English hint
            // keeps the default font.
            searchView.setQueryHint(getString(R.string.appcatname_ur) + " یا مصنف تلاش کریں");
            searchText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/noto.ttf"));
            searchText.setTextSize(11);
        } else {
            searchView.setQueryHint("Search " + getString(R.string.appcatname) + "s or Writers");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // The query is stored so that onResume can put the same search back after a pause
                // or a re-layout.
                adapter.filter(query);
                searchQuery = query;
                // Returning false leaves the search view's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus ends editing on submit; the filter is already current from the
                // text changes.
                searchView.clearFocus();
                return false;
            }
        });
        searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is cleared without submitting, and the view then collapses to its
                // icon.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
        });
    }

    /** Reads every row of user_data into books and shows them in the list. */
    public void showBooks() {
        readBooks(dbHelper, books);
        // A new adapter is built on each call. The retry card goes to the adapter together with
        // the items.
        adapter = new BookListAdapter(this, books, retryCard);
        bookList.setAdapter(adapter);
    }

    /** Replaces the items by every row of user_data. */
    static void readBooks(NovelDatabaseHelper dbHelper, ArrayList<BookItem> items) {
        // Clearing first keeps repeated calls from appending duplicate rows.
        items.clear();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM user_data", null);
        while (cursor.moveToNext()) {
            // Columns are found by name, so the table's column order does not matter. The BookItem
            // constructor stores "address" as description, "downloadlink" as id and "filenumber"
            // as color.
            items.add(new BookItem(column(cursor, "name"), column(cursor, "address"), column(cursor, "link"),
                    column(cursor, "downloadlink"), column(cursor, "downloadsize"), column(cursor, "filenumber"),
                    column(cursor, "cat"), column(cursor, "prem"), column(cursor, "nameur"), column(cursor, "addressur")));
        }
        cursor.close();
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks the column,
        // instead of returning -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    /** Reads a text resource of the novels server. */
    public static String fetch(String path) throws IOException {
        // The path is appended directly to the server base. try-with-resources closes the stream
        // on success and on any IOException, which then reaches the caller.
        try (InputStream in = new URL(MyApplication.server + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded only after all of them are collected, so a multi-byte UTF-8
            // character split across two 8192-byte reads still decodes correctly.
            return out.toString("UTF-8");
        }
    }

    /**
     * Replaces the rows of user_data by the server's catalogue and shows them; when the load was
     * asked for from the "Load" dialog, the writer's novels open next. A failed load keeps the
     * rows.
     */
    public void loadBooks() {
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetching and parsing happen before the database is opened, so a network or
                    // parse failure leaves user_data untouched.
                    JSONArray rows = new JSONArray(fetch("catalogue"));
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.beginTransaction();
                    try {
                        // The delete and the inserts share one transaction. A row missing a key
                        // throws JSONException before setTransactionSuccessful, and endTransaction
                        // then rolls back the delete, so the old rows survive.
                        db.delete("user_data", null, null);
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            dbHelper.insertUserData(row.getString("name"), row.getString("address"), row.getString("link"),
                                    row.getString("downloadlink"), row.getString("downloadsize"), row.getString("filenumber"),
                                    row.getString("cat"), row.getString("prem"), row.getString("nameur"), row.getString("addressur"));
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // The list is rebuilt on the UI thread, because views may only be changed
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showBooks();
                            // The new adapter starts unfiltered, so the current search is applied
                            // again.
                            adapter.filter(searchQuery);
                            if (writerAppPending == 1) {
                                // The flag is reset before the click, so a nested load cannot
                                // trigger the writer screen a second time.
                                writerAppPending = 0;
                                new LoadClickListener(drawer.this, drawer.this).onClick(null);
                            }
                        }
                    });
                } catch (IOException | JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is reset on failure too, so a later successful load does
                            // not open the writer screen unasked.
                            writerAppPending = 0;
                            toastMessage = "No Internet Connection\nTurn Internet Connection ON | Try Again";
                            showToast();
                        }
                    });
                }
            }
        });
    }

    /**
     * Marks each downloaded novel whose file differs in length from the one the server lists as
     * updated with the update's size, which its page compares with the catalogue's to show
     * "UPDATE", and as not downloaded, so that the lists open its page until it is downloaded again.
     */
    public void checkUpdate() {
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray updates = new JSONArray(fetch("updates"));
                    for (int i = 0; i < updates.length(); i++) {
                        JSONObject update = updates.getJSONObject(i);
                        String id = update.getString("downloadlink");
                        // Only novels marked as downloaded are checked. Example: a stored file of
                        // 120,000 bytes against a listed length of 125,000 is marked, while equal
                        // lengths leave the novel alone.
                        if (getSharedPreferences("savenovel" + id, MODE_PRIVATE).contains("savefornovel" + id)
                                && mainreadingdownload.novelFile(drawer.this, id).length() != update.getLong("length")) {
                            // The update's size is stored before the downloaded mark is removed.
                            getSharedPreferences("update" + id, MODE_PRIVATE).edit()
                                    .putString("update" + id, update.getString("downloadsize")).apply();
                            getSharedPreferences("savenovel" + id, MODE_PRIVATE).edit().remove("savefornovel" + id).apply();
                        }
                    }
                } catch (IOException | JSONException e) {
                    // loadBooks reports the failed connection.
                }
            }
        });
    }

    /** Keeps the server's news text for the banner, so it shows offline too. */
    public void loadBannerText() {
        // Running on the same single-thread loader queues this after any earlier catalogue or
        // update load.
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String text = fetch("banner");
                    // The text is saved before it is shown, so onResume can display it offline;
                    // without a saved text onResume falls back to the app name.
                    getSharedPreferences("banner", MODE_PRIVATE).edit().putString("banner", text).apply();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((TextView) findViewById(R.id.bannertext)).setText(text);
                        }
                    });
                } catch (IOException e) {
                    // loadBooks reports the failed connection.
                }
            }
        });
    }

    /** Shows the jump buttons that lead somewhere: to the top unless it shows, to the end likewise. */
    public void showScrollHint() {
        // Posting waits until the list has laid out its rows, so the visible positions are
        // current.
        bookList.post(new Runnable() {
            @Override
            public void run() {
                // Example: with 20 rows and rows 0 to 7 visible, "to top" is hidden and "to end"
                // shown, since 7 < 19. INVISIBLE keeps each button's space in the layout.
                findViewById(R.id.totop).setVisibility(bookList.getFirstVisiblePosition() > 0 ? View.VISIBLE : View.INVISIBLE);
                findViewById(R.id.toend).setVisibility(bookList.getLastVisiblePosition() < bookList.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /** After a re-layout: the page goes back to the place kept in scrollX and scrollY. */
    public void setupScrollListeners() {
        // Posting runs the scroll after layout, once the content height is known. scrollX and
        // scrollY are 0 on first creation.
        mainScroll.post(new Runnable() {
            @Override
            public void run() {
                mainScroll.scrollTo(scrollX, scrollY);
            }
        });
        bookList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list calls this on every scroll and also when its contents change, so the
                // jump buttons follow both.
                showScrollHint();
            }
        });
    }

    /**
     * Opens the novel the list handed on: the reader when it is downloaded, else its page; a held
     * interstitial shows first.
     */
    public void openReader() {
        // The presence of the key decides the target: the reader for a downloaded novel, otherwise
        // its page. It is read once and captured for the ad callback.
        final Class<?> screen = getSharedPreferences("mainreading", MODE_PRIVATE).contains("mainreadingstring")
                ? mainreadingdownload.class : novelactivity.class;
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // setupViews runs again to request a fresh interstitial (while ads are on) and
                    // rebind the views before the next screen starts.
                    setupViews();
                    startActivity(new Intent(getApplicationContext(), screen));
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The reference is dropped as soon as the ad shows, so the same ad is never
                    // shown twice.
                    interstitialAd = null;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), screen));
        }
    }

    /** Loads the next rewarded ad; DrawerAdListener keeps it in rewardedAd. */
    public static void loadRewardedAd(drawer activity) {
        // Static, so listener classes holding only the activity can request the next ad.
        RewardedAd.load(activity, activity.getString(R.string.rewarded), new AdRequest.Builder().build(), new DrawerAdListener(activity));
    }

    public boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Shows toastMessage centred, replacing the toast still showing. */
    public void showToast() {
        if (toast != null) {
            // Cancelling the previous toast makes the new message show at once instead of waiting
            // in the queue.
            toast.cancel();
        }
        SpannableString centeredText = new SpannableString(toastMessage);
        // The alignment span centres the multi-line messages, such as the two-line connection
        // warning.
        centeredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, toastMessage.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        toast = Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG);
        toast.show();
    }

    /** On load, keeps the interstitial and registers the callback that drops it. */
    public static final class AdHolder extends InterstitialAdLoadCallback {
        /**
         * The activity that receives the loaded ad; onResume creates this holder when no
         * interstitial is held.
         */
        public final drawer host;

        public AdHolder(drawer host) {
            this.host = host;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            host.interstitialAd = ad;
            host.interstitialAd.setFullScreenContentCallback(new DrawerAdHolderReset(this));
        }
    }
}
