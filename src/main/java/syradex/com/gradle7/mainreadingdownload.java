/*
 * Opens a downloaded novel in a PDF view and ties the reading session to shared preferences and
 * ads. onCreate reads the theme and novel id, and stops with a message if the file is missing.
 * Otherwise it records the novel among the recent books and wires the buttons before loading the
 * PDF at the saved page. Page changes are written back at once, so each reopen starts where
 * reading stopped. A held interstitial comes between the auto-scroll button and the scroll, two
 * rewarded ads feed the coin offer, onStart and onStop switch adsEnabled, and onResume loads
 * whichever ads are not held.
 */
package syradex.com.gradle7;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.areej.shah.urdu.novels.offline.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.novels.list.AutoScrollTask;
import app.novels.list.DayScrollHandle;
import app.novels.list.NightScrollHandle;
import app.novels.list.ReaderAdCallback;
import app.novels.list.ReaderAdHolder;
import app.novels.list.SpeedToggleListener;

/**
 * Reader: opens the downloaded file of the novel in "xx1" at the page stored for it, keeps that
 * page as it changes, scrolls by itself, adds bookmarks, records the recent books and earns coins
 * with rewarded ads. The "nighttemp" and "daytemp" keys choose the theme for this reading before
 * "night_eng".
 */
public class mainreadingdownload extends AppCompatActivity {
    public static final String TAG = "mainreadingdownload";
    /** The recent-book files, then the current-novel files they are filled from, in step. */
    private static final String[] RECENT = {"name_recent", "icon_recent", "color_recent", "dlnk_recent",
            "description_recent", "size_recent", "name_recentur", "description_recentur"};
    /**
     * Index i of CURRENT is copied into index i of RECENT. For example, xx1, the open novel's id,
     * lands in dlnk_recent, which recordRecent compares with novelId.
     */
    private static final String[] CURRENT = {"name", "icon", "color", "xx1", "description", "size", "nameur", "descriptionur"};

    public String novelId;
    public PDFView pdfView;
    public TextView pageIndicator;
    public int currentPage;
    public boolean night;
    public boolean isAutoScrolling;
    public float scrollSpeed = 0.5f;
    /**
     * Carries the auto-scroll posts on the main thread; toggleAutoScroll clears it, and onStop
     * does so through toggleAutoScroll.
     */
    public final Handler autoScrollHandler = new Handler(Looper.getMainLooper());

    public boolean adsEnabled;
    public InterstitialAd interstitialAd;
    /** The interstitial while it is being shown. */
    public InterstitialAd activeAd;
    /** The rewarded ads held for the coin offer's two choices. */
    public RewardedAd rewardedAd, rewardedAdTwo;

    public SharedPreferences coinPrefs;
    public SharedPreferences.Editor coinEditor;
    public int coinBalance;
    public Menu optionsMenu;
    public View actionButton;
    public String statusMessage = "";
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A reader override wins over the app setting: nighttemp present gives night, else daytemp
        // present gives day, else night_eng decides. For example, with night_eng and daytemp both
        // set, the reader opens in day.
        night = getSharedPreferences("nighttemp", MODE_PRIVATE).contains("nighttemp")
                || (!getSharedPreferences("daytemp", MODE_PRIVATE).contains("daytemp")
                && getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng"));
        setContentView(R.layout.reading);
        getWindow().setStatusBarColor(getResources().getColor(night ? R.color.darktop : R.color.colorPrimary));
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(night ? R.color.menubackground : R.color.white));
        pageIndicator = findViewById(R.id.pageindicator);
        pageIndicator.setTextColor(getResources().getColor(night ? R.color.white : R.color.daytext));

        novelId = getSharedPreferences("xx1", MODE_PRIVATE).getString("xx1", null);
        // The return stops setup here and leaves pdfView and the buttons unset, because there is
        // no file to open.
        if (!novelFile(this, novelId).exists()) {
            statusMessage = "The " + getString(R.string.appcatname) + " is not downloaded.";
            showStatusMessage();
            finish();
            return;
        }
        // Read once on create; the menu built from it shows this value.
        coinBalance = getSharedPreferences("coin", MODE_PRIVATE).getInt("coins", 0);
        // Runs on every open, so the novel moves to the front of the recent books each time it is
        // read.
        recordRecent();

        actionButton = findViewById(R.id.coins);
        actionButton.setOnClickListener(new CoinOffer(this));
        findViewById(R.id.speed).setOnClickListener(new SpeedToggleListener(this));
        findViewById(R.id.autoscroll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAutoScroll();
            }
        });
        findViewById(R.id.addbookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBookmark();
            }
        });
        // Without "bookmarksmain" the bookmarks screen shows only this novel's part.
        findViewById(R.id.bookmarks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("bookmarksmain", MODE_PRIVATE).edit().remove("bookmarksmain").commit();
                startActivity(new Intent(getApplicationContext(), bookmarksdownload.class));
                // The reader closes itself, so going back from the bookmarks screen does not
                // return to this instance.
                finish();
            }
        });
        Button dayNight = findViewById(R.id.daynight);
        dayNight.setText(night ? "Day" : "Night");
        dayNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the current mode's override and writes the other one, so the check in
                // onCreate flips after recreate. In night, nighttemp is emptied and daytemp is
                // set, which gives day.
                getSharedPreferences(night ? "nighttemp" : "daytemp", MODE_PRIVATE).edit().clear().commit();
                getSharedPreferences(night ? "daytemp" : "nighttemp", MODE_PRIVATE).edit()
                        .putString(night ? "daytemp" : "nighttemp", "").commit();
                recreate();
            }
        });

        pdfView = findViewById(R.id.pdfView);
        // defaultPage starts at the zero-based page saved for this novel under "sharefile" plus
        // id, or 0 on a first read.
        pdfView.fromFile(novelFile(this, novelId))
                .defaultPage(getSharedPreferences("sharefile" + novelId, MODE_PRIVATE).getInt("intkey" + novelId, 0))
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        currentPage = page;
                        // apply writes in the background, so page turns do not wait on the disk.
                        getSharedPreferences("sharefile" + novelId, MODE_PRIVATE).edit().putInt("intkey" + novelId, page).apply();
                        updatePageIndicator(page, pageCount);
                    }
                })
                .scrollHandle(night ? new NightScrollHandle(this) : new DayScrollHandle(this))
                .load();
    }

    /** The file of a downloaded novel, named as novelactivity.finishDownload names it. */
    public static File novelFile(Context context, String id) {
        // The file sits in the app's external files under ".dll" and is named by a dot, the id and
        // a fixed suffix. The name must match the download's, or the exists check in onCreate
        // fails.
        return new File(context.getExternalFilesDir(".dll") + "/" + "." + id
                + "A" + "bh" + "52" + "3c" + "b" + "14" + "7A");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-read on each start because onStop clears it; with ads off, any held interstitial is
        // dropped.
        adsEnabled = getSharedPreferences("adson", MODE_PRIVATE).contains("adsareon");
        if (!adsEnabled) {
            interstitialAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads an interstitial only when none is held, so returning to the reader does not
        // replace a ready ad.
        if (interstitialAd == null && adsEnabled) {
            InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new ReaderAdHolder(this));
        }
        loadRewardedAds(this);
    }

    @Override
    public void onStop() {
        // Stops the scroll before the activity is hidden, so the handler does not keep running
        // scroll steps while stopped.
        if (isAutoScrolling) {
            toggleAutoScroll();
        }
        adsEnabled = false;
        super.onStop();
    }

    /** Shows the page as counted from 1. */
    public void updatePageIndicator(int currentPage, int pageCount) {
        // PDFView pages are zero-based, so page 0 of 120 reads "Page 1 / 120".
        pageIndicator.setText("Page " + (currentPage + 1) + " / " + pageCount);
    }

    /** Stops a running auto-scroll, or starts it, after the held interstitial when there is one. */
    public void toggleAutoScroll() {
        if (isAutoScrolling) {
            isAutoScrolling = false;
            // Passing null removes every pending runnable on this handler, including the scroll
            // task posted by resumeAfterAd.
            autoScrollHandler.removeCallbacksAndMessages(null);
            ((Button) findViewById(R.id.autoscroll)).setText("Auto Scroll");
        } else if (interstitialAd != null) {
            // The ad moves to activeAd and interstitialAd is cleared before showing. A second tap
            // then does not show it again, and onResume can load a new one.
            activeAd = interstitialAd;
            interstitialAd = null;
            // The callback is attached before show so that it covers the whole showing.
            activeAd.setFullScreenContentCallback(new ReaderAdCallback(this));
            activeAd.show(this);
        } else {
            resumeAfterAd();
        }
    }

    /** Starts the auto-scroll that the interstitial held back. */
    public void resumeAfterAd() {
        isAutoScrolling = true;
        ((Button) findViewById(R.id.autoscroll)).setText("Stop Scroll");
        // Posted rather than run, so the first scroll step happens on a later turn of the main
        // loop.
        autoScrollHandler.post(new AutoScrollTask(this));
    }

    /** Puts the current page into the first free one of the 18 bookmark slots. */
    public void addBookmark() {
        // Slots are tried in order from 1 to 18, and a slot counts as used while its bks key
        // exists. For novel n7, slot 3 uses file bk_b3n7 with keys bks_b3n7, hints_b3n7 and
        // bkd_b3n7.
        for (int slot = 1; slot <= 18; slot++) {
            String key = "_b" + slot + novelId;
            SharedPreferences bookmark = getSharedPreferences("bk" + key, MODE_PRIVATE);
            if (!bookmark.contains("bks" + key)) {
                // The page is stored counted from 1, as the indicator shows it, with the page
                // count as a hint and the time it was added.
                bookmark.edit().putInt("bks" + key, currentPage + 1)
                        .putString("hints" + key, "of " + pdfView.getPageCount())
                        .putString("bkd" + key, new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date()))
                        .apply();
                statusMessage = "Page # " + (currentPage + 1) + " added to Bookmarks";
                showStatusMessage();
                return;
            }
        }
        // Reached only when all 18 slots hold a page.
        statusMessage = "All 18 Bookmarks are used.\nDelete one to add another.";
        showStatusMessage();
    }

    /**
     * Puts this novel first among the three recent books, each novel in one slot only; the slot it
     * held, or else the first slot without a link (empty, or cleared by a new download), is the
     * one it leaves.
     */
    public void recordRecent() {
        // Suffixes of the three slots, newest first.
        String[] slots = {"", "_b", "_c"};
        // Becomes the slot this novel leaves. A match found later overrides an earlier empty slot,
        // because the loop keeps looking until it finds a match.
        int from = -1;
        for (int slot = 0; slot < slots.length; slot++) {
            String link = value("dlnk_recent" + slots[slot]);
            if (link != null && link.equals(novelId)) {
                from = slot;
                break;
            }
            if (link == null && from < 0) {
                from = slot;
            }
        }
        // With all three slots held by other novels, the oldest slot is overwritten.
        if (from < 0) {
            from = slots.length - 1;
        }
        // Each slot from from down to 1 takes the slot before it. For example, with the novel in
        // _c, _c takes _b and _b takes the first slot; the first slot then takes the current
        // novel.
        for (int slot = from; slot > 0; slot--) {
            for (String name : RECENT) {
                put(name + slots[slot], value(name + slots[slot - 1]));
            }
        }
        // A missing current value is copied as null, which removes the key, so the first slot
        // keeps no stale field.
        for (int i = 0; i < RECENT.length; i++) {
            put(RECENT[i], value(CURRENT[i]));
        }
    }

    /** The value of a one-key preferences file, named as its key. */
    private String value(String name) {
        // Null when the file lacks its key.
        return getSharedPreferences(name, MODE_PRIVATE).getString(name, null);
    }

    /** Stores a one-key preferences file; null removes the key. */
    private void put(String name, String value) {
        getSharedPreferences(name, MODE_PRIVATE).edit().putString(name, value).apply();
    }

    /** The menu shows the coin balance; tapping it opens the coin offer. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        // The title shows the balance read in onCreate.
        menu.add("Coins: " + coinBalance).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the coin offer, since the balance item is the only one added.
        actionButton.performClick();
        return true;
    }

    public void showStatusMessage() {
        // Cancels the last toast so the new message replaces it at once instead of waiting behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_LONG);
        toast.show();
    }

    /** Loads the rewarded ads the coin offer lacks: after a reward, and when the reader shows. */
    public static void loadRewardedAds(mainreadingdownload reading) {
        // Each field is loaded only when it is empty; the confirm handlers null a field before
        // showing its ad, so this refills it.
        if (reading.rewardedAd == null) {
            RewardedAd.load(reading, reading.getString(R.string.rewarded), new AdRequest.Builder().build(), new RewardedAdHolder(reading));
        }
        if (reading.rewardedAdTwo == null) {
            RewardedAd.load(reading, reading.getString(R.string.rewarded), new AdRequest.Builder().build(), new RewardedAdHolderTwo(reading));
        }
    }

    /** Keeps the first rewarded ad of the coin offer; RewardedAdReset drops it if it fails. */
    public static final class RewardedAdHolder extends RewardedAdLoadCallback {
        public final mainreadingdownload reading;

        public RewardedAdHolder(mainreadingdownload reading) {
            this.reading = reading;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            reading.rewardedAd = ad;
            reading.rewardedAd.setFullScreenContentCallback(new RewardedAdReset(this));
        }
    }

    /** Keeps the second rewarded ad of the coin offer. */
    public static final class RewardedAdHolderTwo extends RewardedAdLoadCallback {
        public final mainreadingdownload reading;

        public RewardedAdHolderTwo(mainreadingdownload reading) {
            this.reading = reading;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            reading.rewardedAdTwo = ad;
            reading.rewardedAdTwo.setFullScreenContentCallback(new RewardedAdResetTwo(this));
        }
    }

    /** The coin offer: the balance, and two rewarded ads worth 10 coins each. */
    public static final class CoinOffer implements View.OnClickListener {
        public final mainreadingdownload reading;

        public CoinOffer(mainreadingdownload reading) {
            this.reading = reading;
        }

        @Override
        public void onClick(View v) {
            // The positive button leads to the first rewarded ad and the negative one to the
            // second, each through a confirm dialog.
            new AlertDialog.Builder(reading, R.style.Theme_Dialog)
                    .setIcon(R.drawable.coinicon)
                    .setTitle("Get Free Coins.....!")
                    .setMessage("\u25c9 Each Ad will give 10 coins.\n\n\u25c9 Your coin balance is " + reading.coinBalance + ".\n")
                    .setPositiveButton("Watch Ad", new FirstChoice(this))
                    .setNegativeButton("Watch Another Ad", new SecondChoice(this))
                    .setNeutralButton("Close", null)
                    .show();
        }

        /** Asks to watch an ad to the end; "Back" returns to the offer. */
        static void confirm(final mainreadingdownload reading, DialogInterface.OnClickListener watch) {
            new AlertDialog.Builder(reading, R.style.Theme_Dialog)
                    .setIcon(R.drawable.coinicon)
                    .setTitle("Watch Ad")
                    .setMessage("Watch the ad to the end to earn 10 coins.")
                    .setPositiveButton("Watch Ad", watch)
                    .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Back reopens the offer by clicking the coins view again.
                            reading.actionButton.performClick();
                        }
                    })
                    .show();
        }

        /** Shows a held rewarded ad with its reward, or says that none is held. */
        static void show(mainreadingdownload reading, RewardedAd ad, OnUserEarnedRewardListener reward) {
            // A null ad, because none loaded yet or it was already taken, gives a message instead.
            if (ad == null) {
                reading.statusMessage = "Ad Not Available. Try again Later...!";
                reading.showStatusMessage();
            } else {
                ad.show(reading, reward);
            }
        }

        public static final class FirstChoice implements DialogInterface.OnClickListener {
            /**
             * Links back to the offer and, through it, to the activity.
             */
            public final CoinOffer level1;

            public FirstChoice(CoinOffer level1) {
                this.level1 = level1;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirm(level1.reading, new FirstConfirm(this));
            }

            public static final class FirstConfirm implements DialogInterface.OnClickListener {
                public final FirstChoice level2;

                public FirstConfirm(FirstChoice level2) {
                    this.level2 = level2;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mainreadingdownload reading = level2.level1.reading;
                    // The field is cleared before showing, so this ad is shown once and
                    // loadRewardedAds sees the field as empty.
                    RewardedAd ad = reading.rewardedAd;
                    reading.rewardedAd = null;
                    show(reading, ad, new CoinRewardListener(new FirstReward(this)));
                }

                /** The reward of the first ad, handed to CoinRewardListener. */
                public static final class FirstReward {
                    /**
                     * Links up the chain to the confirm that made this reward.
                     */
                    public final FirstConfirm level3;

                    public FirstReward(FirstConfirm level3) {
                        this.level3 = level3;
                    }
                }
            }
        }

        public static final class SecondChoice implements DialogInterface.OnClickListener {
            public final CoinOffer level1;

            public SecondChoice(CoinOffer level1) {
                this.level1 = level1;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirm(level1.reading, new SecondConfirm(this));
            }

            public static final class SecondConfirm implements DialogInterface.OnClickListener {
                public final SecondChoice level2;

                public SecondConfirm(SecondChoice level2) {
                    this.level2 = level2;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mainreadingdownload reading = level2.level1.reading;
                    // Same steps as the first choice, on the second ad field.
                    RewardedAd ad = reading.rewardedAdTwo;
                    reading.rewardedAdTwo = null;
                    show(reading, ad, new CoinRewardListenerTwo(new SecondReward(this)));
                }

                /** The reward of the second ad, handed to CoinRewardListenerTwo. */
                public static final class SecondReward {
                    public final SecondConfirm level3;

                    public SecondReward(SecondConfirm level3) {
                        this.level3 = level3;
                    }
                }
            }
        }
    }
}
