/*
 * Handles the reward from the second coin-offer path exactly as the first path does. It adds 10
 * coins to the "coins" entry in the "coin" preferences and reaches the reading activity through
 * level3, level2 and level1. It requests a fresh rewarded ad first, then stores the new total in
 * coinBalance, rebuilds the options menu, clicks the action button and shows the balance.
 */
package syradex.com.gradle7;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class CoinRewardListenerTwo implements OnUserEarnedRewardListener {

    public final mainreadingdownload.CoinOffer.SecondChoice.SecondConfirm.SecondReward source;

    public CoinRewardListenerTwo(mainreadingdownload.CoinOffer.SecondChoice.SecondConfirm.SecondReward source) {
        this.source = source;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        mainreadingdownload.loadRewardedAds(source.level3.level2.level1.reading);
        source.level3.level2.level1.reading.coinPrefs = source.level3.level2.level1.reading.getSharedPreferences("coin", 0);
        // Mode 0 is MODE_PRIVATE; an absent entry gives 0, so balances go 0 to 10, or 40 to 50.
        int c = source.level3.level2.level1.reading.coinPrefs.getInt("coins", 0);
        c = c + 10;
        source.level3.level2.level1.reading.coinPrefs = source.level3.level2.level1.reading.getSharedPreferences("coin", 0);
        source.level3.level2.level1.reading.coinEditor = source.level3.level2.level1.reading.coinPrefs.edit();
        source.level3.level2.level1.reading.coinEditor.putInt("coins", c);
        source.level3.level2.level1.reading.coinEditor.apply();
        source.level3.level2.level1.reading.coinBalance = c;
        // The menu is cleared before onCreateOptionsMenu refills it, and both happen after
        // coinBalance is set to the new total.
        source.level3.level2.level1.reading.optionsMenu.clear();
        source.level3.level2.level1.reading.onCreateOptionsMenu(source.level3.level2.level1.reading.optionsMenu);
        source.level3.level2.level1.reading.actionButton.performClick();
        // For a total of 50 this shows "Coins Earned | Balance 50 ".
        source.level3.level2.level1.reading.statusMessage = "Coins Earned | Balance " + c + " ";
        source.level3.level2.level1.reading.showStatusMessage();
    }
}
