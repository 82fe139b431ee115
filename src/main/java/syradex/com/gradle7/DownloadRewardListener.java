/*
 * Runs when the user earns the reward of the download rewarded interstitial. It sets
 * isUnlockEnabled so later download-card clicks skip the ad, starts the download through
 * downloadButton, adds 5 to the stored coin balance and reports the new balance in a long toast.
 */
package syradex.com.gradle7;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import syradex.com.gradle7.DownloadCardClickListener.DownloadAdLoadCallback;

public final class DownloadRewardListener implements OnUserEarnedRewardListener {
    public final DownloadAdLoadCallback holder;

    public DownloadRewardListener(DownloadAdLoadCallback adLoadCallback) {
        this.holder = adLoadCallback;
    }

    public void onUserEarnedReward(RewardItem rewardItem) {
        holder.outer.novelActivity.isUnlockEnabled = 1;
        holder.outer.novelActivity.readerFlag = 1;
        holder.outer.novelActivity.downloadButton.performClick();
        int coins;
        holder.outer.novelActivity.prefs = holder.outer.novelActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
        // A missing "coins" key counts as 0, so the first reward stores 5, and a balance of 20
        // becomes 25.
        coins = holder.outer.novelActivity.prefs.getInt("coins", 0) + 5;
        holder.outer.novelActivity.prefs = holder.outer.novelActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
        holder.outer.novelActivity.prefsEditor = holder.outer.novelActivity.prefs.edit();
        holder.outer.novelActivity.prefsEditor.putInt("coins",coins);
        holder.outer.novelActivity.prefsEditor.apply();

        // For a balance of 25 the text reads "5 Coins Earned | Balance 25 " with a trailing space.
        String coinmessage = "5 Coins Earned | Balance "+coins+" ";

        SpannableString spannableString = new SpannableString(coinmessage);
        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, coinmessage.length()-1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Toast toast = Toast.makeText(holder.outer.novelActivity.getApplicationContext(), spannableString, Toast.LENGTH_LONG);
        toast.show();
    } }
