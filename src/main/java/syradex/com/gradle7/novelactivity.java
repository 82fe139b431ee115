/*
 * Shows a novel's detail screen. It picks a night or day and English or Urdu layout from
 * preference flags. It fills in the name, size, description and icon from single-value preference
 * files and wires the download, favourite and more-from-writer cards to their listeners. The
 * static fields novelId, novelName, colorHex and downloadSize are set in onCreate and used by
 * finishDownload, which checks for the saved novel file, clears the update markers and moves to
 * mainreadingdownload, sometimes after an interstitial. onStart reads the ads flag, onResume
 * requests an interstitial through NovelAdHolder when ads are on and none is held, and onStop
 * switches ads off.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.novels.list.FavouriteToggleListener;
import app.novels.list.MoreFromWriterListener;
import app.novels.list.NovelAdHolder;

public class novelactivity extends Activity
{
    /**
     * Static, so they keep the values of the last novel opened in this process until onCreate
     * overwrites them.
     */
    public static String
            downloadSize = "",
            novelId = "",
            colorHex = "",
            novelName = "";

    public boolean adsEnabled;
    public Button downloadButton;

    public CardView downloadCard;
    public ProgressDialog progressDialog;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Used as 0/1 flags: readerFlag and pendingReadFlag decide in finishDownload whether the
     * reader opens directly, and downloading is set to 1 there.
     */
    public int pendingReadFlag = 0, readerFlag = 0, downloading = 0, interstitialCounter = 0, interstitialCustom = 0, isUnlockEnabled = 0;

    /**
     * The same object as this; the code uses the two interchangeably.
     */
    public final novelactivity self =this;

    /**
     * Text for showStatusToast; set it before each call.
     */
    public String statusMessage = "";

    public Toast toast;

    public InterstitialAd interstitialAd;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public AlertDialog.Builder      dialogBuilder;

    /**
     * Binary units: 1 MB is 1,048,576 bytes, and each larger unit is 1024 times the one before.
     * formatSize compares sizes against these thresholds.
     */
    public static double unitMb = 1024.0 * 1024.0;
    public static double unitGb = unitMb * 1024.0;
    public static double unitTb = unitGb * 1024.0;

    /**
     * Does nothing without an active network. Otherwise success is judged only by whether the
     * hidden novel file exists at the path below.
     */
    public void finishDownload()
    {
        if (isNetworkAvailable())
        {
            downloading = 1;
            // Hidden novel file inside the ".dll" folder, named from the novel id plus a fixed suffix
            String fileLocation = self.getExternalFilesDir(".dll") + "/" + "." + novelId
                    + "A" + "bh" + "52" + "3c" + "b" + "14" + "7A";
            // On success, the two update keys are removed, so onCreate's UPDATE check then reads
            // an empty string. The savenovel entry is written with commit(), which writes
            // synchronously before navigation starts.
            if (new File(fileLocation).exists())
            {
                self.getSharedPreferences("update" +novelId, Context.MODE_PRIVATE)
                        .edit()
                        .remove("update" + novelId)
                        .remove("updates" + novelId)
                        .apply();
                self.getSharedPreferences("savenovel" + novelId, Context.MODE_PRIVATE)
                        .edit()
                        .putString("savefornovel" + novelId, "")
                        .commit();
                statusMessage = "Download completed";
                showStatusToast();
                // progressDialog must already exist when this runs; both outcomes dismiss it.
                progressDialog.dismiss();

                // With readerFlag 1, no ad is shown: the reader opens only if pendingReadFlag is
                // also 1. With readerFlag 1 and pendingReadFlag 0, the activity stays open.
                if (readerFlag == 1) {
                    if (pendingReadFlag == 1) {
                        startActivity(new Intent(self, mainreadingdownload.class));
                        finish();
                    }
                }
                else if (interstitialAd != null) {
                    // Shows the interstitial first; the reader opens from the
                    // onAdDismissedFullScreenContent callback instead of right away.
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                    {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared once the ad is shown, so onResume can load a fresh one and
                            // this one is not shown again.
                            interstitialAd = null;
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            startActivity(new Intent(self, mainreadingdownload.class));
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(self, mainreadingdownload.class));
                    finish();
                }
            }
            else {
                fileLocation = self.getExternalFilesDir(".dll") + "/" + "." + novelId
                               + "A" + "bh" + "52" + "3c" + "b" + "14" + "7A";
                (new File(fileLocation)).delete();
                // On failure, downloading stays 1 and there is no navigation; the user only sees
                // the error toast.
                progressDialog.dismiss();
                statusMessage = "Download Error..! Please Try again...";
                // The screen may sleep again.
                getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
                showStatusToast();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Precedence is nighttemp, then daytemp, then the savefor_night_eng key, and the day
        // layout when none is set. In every branch, the presence of the "ur" key selects the _ur
        // variant.
        if (getSharedPreferences("nighttemp", Context.MODE_PRIVATE).contains("nighttemp"))
        {
            if (!getSharedPreferences("ur", MODE_PRIVATE).contains("ur"))
                setContentView(R.layout.novellayoutnight);
            else
                setContentView(R.layout.novellayoutnight_ur);
            // Night layouts get a dark navigation bar; day layouts get a white one with
            // LIGHT_NAVIGATION_BAR so the bar's icons are drawn dark.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
        else if (getSharedPreferences("daytemp", Context.MODE_PRIVATE).contains("daytemp"))
        {
            if (!getSharedPreferences("ur", MODE_PRIVATE).contains("ur"))
                setContentView(R.layout.novellayout);
            else
                setContentView(R.layout.novellayout_ur);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        }
        else if (getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng"))
        {
            if (!getSharedPreferences("ur", MODE_PRIVATE).contains("ur"))
                setContentView(R.layout.novellayoutnight);
            else
                setContentView(R.layout.novellayoutnight_ur);

            getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
        else
        {
            if (!getSharedPreferences("ur", MODE_PRIVATE).contains("ur"))
                setContentView(R.layout.novellayout);
            else
                setContentView(R.layout.novellayout_ur);

            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        // Each of these files holds one value under a key equal to the file name; a missing value
        // yields null.
        prefs = getSharedPreferences("color", MODE_PRIVATE);
        colorHex = prefs.getString("color", null);

        prefs = getSharedPreferences("name", MODE_PRIVATE);
        novelName = prefs.getString("name", null);

        prefs = getSharedPreferences("size", MODE_PRIVATE);
        downloadSize = prefs.getString("size", null);

        final Window window = getWindow();
        // Drawing system bar backgrounds must be on, and translucency off, for setStatusBarColor
        // below to take effect.
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The "ur" flag switches these four texts between fixed Urdu strings and English sentences
        // built around appcatname.
        if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
            ((TextView) findViewById(R.id.urdutva)).setText(getString(R.string.appcatname_ur) +
                    " \u0627 \u0628\u06be\u06cc \u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u0646\u06c1\u06cc\u06ba \u06c1\u06d2. \u0628\u0631\u0627\u0626\u06d2 \u0645\u06c1\u0631\u0628\u0627\u0646\u06cc\n\u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0628\u063a\u06cc\u0631 \u0627\u0646\u0679\u0631\u0646\u06cc\u0679 \u06a9\u06d2 \u067e\u0691\u06be\u06cc\u06ba\u06d4");

            ((TextView) findViewById(R.id.morewriter)).setText("\u0645\u0635\u0646\u0641 \u06a9\u06d2 \u0645\u0632\u06cc\u062f " +
                    getString(R.string.appcatname_ur));

            ((TextView) findViewById(R.id.urdutvb)).setText("\u062c\u06cc\u0633\u06d2 \u06c1\u06cc \u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u0645\u06a9\u0645\u0644 \u06c1\u0648 \u06af\u06cc \u062e\u0648\u062f \u06a9\u0627\u0631\u0633\u0633\u0679\u0645 \u06a9\u06d2 \n" +
                    "\u062a\u062d\u062a \u067e\u0691\u06be\u0646\u06d2 \u06a9\u06cc \u0627\u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631\u0645\u0646\u062a\u0642\u0644 \u06a9\u0631 \u062f\u06cc\u0627 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4");

            prefs = getSharedPreferences("descriptionur", ContextWrapper.MODE_PRIVATE);
            String writerDescription = prefs.getString("descriptionur", "");

            ((TextView) findViewById(R.id.morefromwritertext)).setText(
                    "     \u273d         " + writerDescription);
        } else {
            ((TextView) findViewById(R.id.urdutva)).setText("The " +
                    getString(R.string.appcatname) + " is not downloaded. Please\ndownload the " +
                                    getString(R.string.appcatname) + " to read offline/\nwithout an Internet Connection.");

            ((TextView) findViewById(R.id.morewriter)).setText("More " +
                    getString(R.string.appcatname) + "s from Writer");

            ((TextView) findViewById(R.id.urdutvb)).setText("The Download Manager redirects to\n" +
                            getString(R.string.appcatname) + " reading screen automatically,\n" +
                                      "when the download is completed.");

            prefs = getSharedPreferences("description", ContextWrapper.MODE_PRIVATE);
            String writerDescription = prefs.getString("description", "");

            ((TextView) findViewById(R.id.morefromwritertext)).setText("  \u273d   " + writerDescription);
        }

        // Always copies the English description into the writer file under "writers", whichever
        // language is shown.
        prefs = getSharedPreferences("description", MODE_PRIVATE);
        String writerDescription = prefs.getString("description", "");

        prefs = self.getSharedPreferences("writer", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putString("writers", writerDescription);
        prefsEditor.apply();

        // Same night test as the layout choice: nighttemp, or savefor_night_eng without daytemp.
        // Otherwise colorHex is used, and it must be a string Color.parseColor accepts, such as
        // "#RRGGBB", or parseColor throws.
        if (getSharedPreferences("nighttemp", Context.MODE_PRIVATE).contains("nighttemp") ||
                (!getSharedPreferences("daytemp", Context.MODE_PRIVATE).contains("daytemp") &&
                getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")))
        {
            window.setStatusBarColor(getResources().getColor(R.color.darktop));
            findViewById(R.id.topview).setBackgroundColor(getResources().getColor(R.color.darktop));
            ((CardView) findViewById(R.id.dnlod)).setCardBackgroundColor(getResources().getColor(R.color.lightblack));
            ((CardView) findViewById(R.id.fav)).setCardBackgroundColor(getResources().getColor(R.color.lightblack));
        }
        else
        {
            window.setStatusBarColor(Color.parseColor(colorHex));
            findViewById(R.id.topview).setBackgroundColor(Color.parseColor(colorHex));
            ((CardView) findViewById(R.id.dnlod)).setCardBackgroundColor(Color.parseColor(colorHex));
            ((CardView) findViewById(R.id.fav)).setCardBackgroundColor(Color.parseColor(colorHex));
        }
        prefs = getSharedPreferences("xx1", MODE_PRIVATE);
        // novelId is read here, after the colours; the update and favourite keys below are built
        // from it.
        novelId = prefs.getString("xx1", null);

        // Shows "UPDATE" when the saved update size equals the current download size.
        String updateSize = getSharedPreferences("update" + novelId, MODE_PRIVATE).getString("update" + novelId, "");
        if(updateSize.equals(downloadSize))
        {
            ((TextView) findViewById(R.id.textviewiiicd)).setText("UPDATE");
        }
        ((CardView) findViewById(R.id.morefromwriter)).setOnClickListener(new MoreFromWriterListener(this,this));

        downloadCard = findViewById(R.id.dnlod);
        // The same activity is passed for both constructor parameters.
        downloadCard.setOnClickListener(new DownloadCardClickListener(this,this));

        ((CardView) findViewById(R.id.fav)).setOnClickListener(new FavouriteToggleListener(this));

        prefs = getSharedPreferences("icon", MODE_PRIVATE);
        String iconUrl = prefs.getString("icon", "");

        ImageView imageView = findViewById(R.id.imagevvv);

        // Picasso loads the icon URL asynchronously, so the image appears after onCreate returns.
        Picasso.get().load(iconUrl).into(imageView);

        // descriptionKey names both the preference file and the key inside it.
        String descriptionKey;
        if (getSharedPreferences("ur", MODE_PRIVATE).contains("ur")) {
            ((TextView) findViewById(R.id.downloadsize)).setText("\u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u0633\u0627\u0626\u0632  " + downloadSize + "  \u062a\u0642\u0631\u06cc\u0628\u0627\u064b");

            prefs = getSharedPreferences("nameur", MODE_PRIVATE);
            String urduName = prefs.getString("nameur", "");
            ((TextView) findViewById(R.id.namenoveltext)).setText(urduName);

            descriptionKey = "descriptionur";
            prefs = getSharedPreferences(descriptionKey, MODE_PRIVATE);
        } else {
            ((TextView) findViewById(R.id.downloadsize)).setText("Download Size "+ downloadSize + " Approx.");
            ((TextView) findViewById(R.id.namenoveltext)).setText(novelName);

            descriptionKey = "description";
            prefs = getSharedPreferences(descriptionKey, MODE_PRIVATE);
        }

        // The by text shows the stored description for the chosen language.
        String writerName = prefs.getString(descriptionKey, "");
        ((TextView) findViewById(R.id.by)).setText(writerName);
        downloadButton=findViewById(R.id.bbb);
        downloadButton.setOnClickListener(new DownloadButtonClickListener(this,this));

        // The favourite icon is filled only if the per-novel "fav" file contains its key.
        prefs = getSharedPreferences("fav" + novelId, MODE_PRIVATE);
        if (prefs.contains("fav" + novelId)) {
            ((ImageView) findViewById(R.id.fav_image)).setBackgroundResource(R.drawable.fav_white_fill);
        } else {
            ((ImageView) findViewById(R.id.fav_image)).setBackgroundResource(R.drawable.fav_white);
        }
    }

    /**
     * adsEnabled has already been set by onStart, which runs before onResume. A load is requested
     * only when no ad is held, and NovelAdHolder receives the result.
     */
    public void onResume()
    {
        super.onResume();
        if ((interstitialAd == null) && adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                this, getString(R.string.interstitial_video), adRequest,
                new NovelAdHolder(this)
                );
        }
        // Runs onStart again, which re-reads the adson flag and drops any held ad if the flag is
        // absent.
        onStart();
    }

    /**
     * Uses the largest binary unit the size reaches, with at most two fraction digits. For
     * example, 1,536 bytes is at least 1024 but below unitMb, so k = 1.5 gives "1.5 KB". 5,000,000
     * bytes gives m ≈ 4.768, shown as "4.77 MB". Anything below 1024, negatives included, is shown
     * in bytes.
     */
    public static String formatSize(long size)
    {
        String hrSize = "";
        NumberFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        try{
            double b = size, k = size/1024.0, m = ((size/1024.0)/1024.0);
            double g = (((size/1024.0)/1024.0)/1024.0), t = ((((size/1024.0)/1024.0)/1024.0)/1024.0);

            if(b < (1024))
                hrSize = df.format(size) + " Byte(s)";
            else if(b < (unitMb))
                hrSize = df.format(k) + " KB";
            else if(b < (unitGb))
                hrSize = df.format(m) + " MB";
            else if(b < (unitTb))
                hrSize = df.format(g) + " GB";
            else
                hrSize = df.format(t) + " TB";
        }catch(Exception e){
            // Fallback if formatting throws: the plain byte count.
            hrSize = "" + size + " Byte(s)";
        }
        return hrSize;
    }

    /**
     * True only when an active network exists and reports itself connected, using the NetworkInfo
     * API.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager
            = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Cancels any toast this activity is still showing before making a new one, so a new message
     * replaces the old one instead of queueing after it.
     */
    public void showStatusToast()
    {
        if (toast != null) {
            toast.cancel();
            SpannableString s = new SpannableString(statusMessage);
            s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, statusMessage.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG);
            toast.show();
        } else {
            SpannableString s = new SpannableString(statusMessage);
            s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, statusMessage.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * adsEnabled follows the adsareon key in the adson file; when that key is absent, any held
     * interstitial is also discarded.
     */
    public void onStart()
    {
        super.onStart();
        prefs = getSharedPreferences("adson", Context.MODE_PRIVATE);
        if (prefs.contains("adsareon")) {
            adsEnabled = true;
        } else {
            interstitialAd = null;
            adsEnabled = false;
        }
    }

    public void onStop()
    {
        // onStart sets this again from preferences before the next onResume can load an ad.
        adsEnabled = false;
        super.onStop();
    }
}
