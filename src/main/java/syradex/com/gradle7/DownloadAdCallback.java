/*
 * Full-screen callbacks for the rewarded interstitial that the download card loads. Dismissal
 * decides between opening the reader and recording a pending read, and showing clears the
 * activity's plain interstitial state.
 */
package syradex.com.gradle7;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.DownloadCardClickListener.DownloadAdLoadCallback;

    /**
     * Callbacks attached to the rewarded interstitial that DownloadAdLoadCallback.onAdLoaded stores.
     */
    public final class DownloadAdCallback extends FullScreenContentCallback {
        public final DownloadAdLoadCallback holder;

        public DownloadAdCallback(DownloadAdLoadCallback adLoadCallback) {
            this.holder = adLoadCallback;
        }

        /**
         * When downloading is 1, it opens mainreadingdownload and finishes novelActivity;
         * otherwise it drops rewardedInterstitialAd and sets pendingReadFlag.
         */
        public final void onAdDismissedFullScreenContent() {
            if(this.holder.outer.novelActivity.downloading ==1){
                Intent intent = new Intent(this.holder.outer.context,mainreadingdownload.class);
                // Finishing right after startActivity removes the novel screen from the back
                // stack, so Back from the reader does not return to it.
                this.holder.outer.novelActivity.startActivity(intent);
                this.holder.outer.novelActivity.finish();        }
            else{
                this.holder.outer.novelActivity.rewardedInterstitialAd = null;
                this.holder.outer.novelActivity.pendingReadFlag = 1;
            }
        }

        public final void onAdShowedFullScreenContent() {
            this.holder.outer.novelActivity.interstitialAd = null;
            // With interstitialCounter at 0, the next download-card click requests a new rewarded
            // ad instead of taking the reset branch.
            this.holder.outer.novelActivity.interstitialCounter = 0;

        }
    };
