/*
 * Credits a rewarded-ad reward of ten coins to the balance stored under "coins" in the "coin"
 * preferences, then refreshes the drawer activity's coin label and shows a toast. Every step
 * reaches the activity through holder.parent2.parent1.parent0.drawerActivity. It overwrites that
 * activity's shared prefs and editor fields, so after a reward those fields point at the "coin"
 * file.
 */
package syradex.com.gradle7.drawer;

import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class CoinRewardAction implements OnUserEarnedRewardListener {
    public final CoinsDrawerHolder holder;
    public CoinRewardAction(CoinsDrawerHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        drawer.loadRewardedAd(holder.parent2.parent1.parent0.drawerActivity);
        holder.parent2.parent1.parent0.drawerActivity.prefs = holder.parent2.parent1.parent0.drawerActivity.getSharedPreferences("coin", 0);
        // A missing "coins" key reads as 0, so the first reward gives a balance of 10; a stored 35
        // becomes 45.
        int currentCoins = holder.parent2.parent1.parent0.drawerActivity.prefs.getInt("coins", 0);
        int reward = 10;
        int newBalance = currentCoins + reward;

        holder.parent2.parent1.parent0.drawerActivity.prefs = holder.parent2.parent1.parent0.drawerActivity.getSharedPreferences("coin", 0);
        holder.parent2.parent1.parent0.drawerActivity.editor = holder.parent2.parent1.parent0.drawerActivity.prefs.edit();
        holder.parent2.parent1.parent0.drawerActivity.editor.putInt("coins", newBalance);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later getInt calls already see the new balance.
        holder.parent2.parent1.parent0.drawerActivity.editor.apply();

        String coinText = String.valueOf(newBalance);
        TextView coinTextView = holder.parent2.parent1.parent0.drawerActivity.findViewById(R.id.coinicontext);
        coinTextView.setText(coinText);
        // Fires whatever click handler noAdsCard has, as if the user had tapped it.
        holder.parent2.parent1.parent0.drawerActivity.noAdsCard.performClick();
        holder.parent2.parent1.parent0.drawerActivity.toastMessage = "Coins Earned | Balance " + newBalance + " ";
        holder.parent2.parent1.parent0.drawerActivity.showToast();
    }
}
