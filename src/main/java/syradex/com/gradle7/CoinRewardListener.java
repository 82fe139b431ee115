/*
 * Grants 10 coins when the user earns a rewarded-ad reward, then refreshes the reading screen. It
 * reaches the reading activity through the source's level3, level2 and level1 chain. It requests
 * the next ad, then updates the coin preferences, the coinBalance field, the options menu and the
 * status message, in that order.
 */
package syradex.com.gradle7;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class CoinRewardListener implements OnUserEarnedRewardListener {

    public final mainreadingdownload.CoinOffer.FirstChoice.FirstConfirm.FirstReward source;

    public CoinRewardListener(mainreadingdownload.CoinOffer.FirstChoice.FirstConfirm.FirstReward source) {
        this.source = source;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The next rewarded ad is requested before the reward is credited.
        mainreadingdownload.loadRewardedAds(source.level3.level2.level1.reading);
        source.level3.level2.level1.reading.coinPrefs = source.level3.level2.level1.reading.getSharedPreferences("coin", 0);
        // Mode 0 is MODE_PRIVATE. A missing "coins" entry counts as 0, so the first reward stores
        // 10, and a stored 25 becomes 35.
        int c = source.level3.level2.level1.reading.coinPrefs.getInt("coins", 0);
        c = c + 10;
        source.level3.level2.level1.reading.coinPrefs = source.level3.level2.level1.reading.getSharedPreferences("coin", 0);
        source.level3.level2.level1.reading.coinEditor = source.level3.level2.level1.reading.coinPrefs.edit();
        source.level3.level2.level1.reading.coinEditor.putInt("coins", c);
        source.level3.level2.level1.reading.coinEditor.apply();
        source.level3.level2.level1.reading.coinBalance = c;
        // The menu is emptied and then rebuilt by calling onCreateOptionsMenu on the same Menu
        // object, after coinBalance already holds the new total.
        source.level3.level2.level1.reading.optionsMenu.clear();
        source.level3.level2.level1.reading.onCreateOptionsMenu(source.level3.level2.level1.reading.optionsMenu);
        source.level3.level2.level1.reading.actionButton.performClick();
        // With a new total of 35 the message reads "Coins Earned | Balance 35 ", trailing space
        // included.
        source.level3.level2.level1.reading.statusMessage = "Coins Earned | Balance " + c + " ";
        source.level3.level2.level1.reading.showStatusMessage();
    }
}
