/*
 * Starts a novel download from the download card, gating it behind a rewarded interstitial unless
 * isUnlockEnabled is 1 or adsEnabled is false. Without network a click only shows a message.
 * Otherwise it locks the current orientation and either clicks downloadButton at once, or shows a
 * progress dialog and, when interstitialCounter is 0, loads a rewarded interstitial that
 * DownloadAdLoadCallback shows. The activity fields interstitialCustom and interstitialCounter
 * carry state between the click, the dialog's Cancel button and the load callbacks.
 */
package syradex.com.gradle7;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class DownloadCardClickListener implements View.OnClickListener {
    public final novelactivity novelActivity;
    public final Context context;

    public DownloadCardClickListener(novelactivity novelActivity, Context context) {
        this.novelActivity = novelActivity;
        this.context = context;
    }

    public void onClick(View view) {
        if (novelActivity.isNetworkAvailable()) {

            // Any rewarded ad kept from an earlier click is dropped, so only an ad loaded for this
            // click can be shown.
            novelActivity.rewardedInterstitialAd = null;

            // Value 2 marks a fresh click; Cancel sets it to 1, and onAdLoaded shows a loaded ad only
            // for 0 or 2, so an ad that arrives after Cancel is dropped.
            novelActivity.interstitialCustom = 2;

            int orientation = novelActivity.getResources().getConfiguration().orientation;
            // Locking to the sensor variant of the current orientation stops rotation from
            // recreating the activity while the ad or download is pending, yet still allows a
            // 180-degree flip.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // code for landscape mode
                novelActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                novelActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            }

            // DownloadRewardListener sets isUnlockEnabled to 1, so after one earned reward later
            // clicks start the download without an ad.
            if ((novelActivity.isUnlockEnabled == 1) || (novelActivity.adsEnabled == false)) {
                novelActivity.downloadButton.performClick();
            } else {

                final ProgressDialog progressDialog;
                progressDialog = new ProgressDialog(novelActivity,R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
                progressDialog.setTitle("Starting Download,    please wait...");
                progressDialog.setMessage("Download will automatically start when the reward completes.");
                // Not cancelable by Back or an outside touch, so the Cancel button is the user's
                // only way out before the ad arrives.
                progressDialog.setCancelable(false);
                progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                progressDialog.dismiss();
                                novelActivity.rewardedInterstitialAd = null;
                                // Counter 1 sends the next click into the reset branch below, and
                                // custom 1 makes a load that still arrives drop its ad.
                                novelActivity.interstitialCounter=1;
                                novelActivity.interstitialCustom = 1;
                            }
                        });
                progressDialog.show();
                if(novelActivity.interstitialCounter==0) {
                    String adUnitId = novelActivity.getString(R.string.rewarded_interstitial);
                    // Create the ad request and load the ad.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The callback receives the progress dialog so it can close it on both success
                    // and failure.
                    RewardedInterstitialAd.load(novelActivity, adUnitId, adRequest, new DownloadAdLoadCallback(progressDialog));
                }
                else{
                    // Example: after Cancel the counter is 1, and the next click has already set
                    // interstitialCustom to 2 above, so this branch zeroes both and only closes
                    // the dialog; the click after that loads a new ad.
                    if ((novelActivity.interstitialCustom == 1) || (novelActivity.interstitialCustom == 2)) {
                        novelActivity.interstitialCustom = 0;
                        novelActivity.interstitialCounter = 0;
                    }
                    else{
                        novelActivity.interstitialCounter = 0;
                        novelActivity.interstitialCustom = 0;
                        novelActivity.downloadCard.performClick();
                    }
                    progressDialog.dismiss();
                }

            }
        }
        else {
            novelActivity.statusMessage = "No Internet Connection...!\nTurn internet connection ON\n to start download.";
            novelActivity.showStatusToast();
        }
    }

    /**
     * Inner class, so it reads novelActivity and context of the listener that created it; outer
     * exposes that listener to DownloadAdCallback and DownloadRewardListener.
     */
    public final class DownloadAdLoadCallback extends RewardedInterstitialAdLoadCallback {
        public final DownloadCardClickListener outer = DownloadCardClickListener.this;
        private final ProgressDialog progressDialog;

        DownloadAdLoadCallback(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        /**
         * A failed rewarded load does not block the user: the download starts at once, and a plain
         * interstitial the activity already holds is shown as well.
         */
        public final void onAdFailedToLoad(final LoadAdError adError) {
            novelActivity.rewardedInterstitialAd = null;
            progressDialog.dismiss();
            novelActivity.downloadButton.performClick();


            if (novelActivity.interstitialAd != null) {


                novelActivity.interstitialAd.show(novelActivity);
                novelActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public final void onAdDismissedFullScreenContent() {

                        // When downloading is 1, it moves to mainreadingdownload and finishes this
                        // activity; otherwise it sets pendingReadFlag.
                        if(novelActivity.downloading ==1) {
                            Intent intent = new Intent(context, mainreadingdownload.class);
                            novelActivity.startActivity(intent);
                            novelActivity.finish();
                        }
                        else{
                            novelActivity.interstitialAd = null;
                            novelActivity.pendingReadFlag = 1;
                        }
                    }
                    public final void onAdShowedFullScreenContent() {
                        novelActivity.interstitialAd = null;
                        novelActivity.readerFlag = 1;
                    }});

            }
        }

        public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
            // Cleared on every load result, so the next click loads again rather than taking the
            // reset branch.
            novelActivity.interstitialCounter = 0;
            // Example: a click followed by the ad's arrival (custom 2) keeps and shows the ad; a
            // click, then Cancel (custom 1), then arrival drops it and nothing is shown.
            if((novelActivity.interstitialCustom == 0)||(novelActivity.interstitialCustom == 2)) {
                novelActivity.interstitialCustom = 0;
                novelActivity.rewardedInterstitialAd = rewardedInterstitialAd; // keep the loaded ad
                rewardedInterstitialAd.setFullScreenContentCallback(new DownloadAdCallback(DownloadAdLoadCallback.this));
            } else {
                novelActivity.rewardedInterstitialAd = null;
                novelActivity.interstitialCounter = 0;
            }
            if (novelActivity.rewardedInterstitialAd != null) {
                // The download starts from DownloadRewardListener when the reward is earned, not
                // here.
                novelActivity.rewardedInterstitialAd.show(novelActivity, new DownloadRewardListener(DownloadAdLoadCallback.this));
            }



            progressDialog.dismiss();

        }
    }
}
