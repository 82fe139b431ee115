/*
 * Rewarded-ad callback that adds ten coins to the "coins" value in the "coin" preferences, shows
 * the new balance in the activity's coin label and toasts it. It reaches the drawer activity
 * through holder.parent2.parent1.parent0 and overwrites that activity's prefs and editor fields.
 */
package syradex.com.gradle7.drawer;

import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class TenCoinRewardAction implements OnUserEarnedRewardListener {
    public final TenCoinsDrawerHolder holder;
    public TenCoinRewardAction(TenCoinsDrawerHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        drawer.loadRewardedAd(holder.parent2.parent1.parent0.drawerActivity);
        holder.parent2.parent1.parent0.drawerActivity.prefs = holder.parent2.parent1.parent0.drawerActivity.getSharedPreferences("coin", 0);
        // With no stored key the balance starts at 0, so the first reward gives 10; 90 stored
        // becomes 100.
        int currentCoins = holder.parent2.parent1.parent0.drawerActivity.prefs.getInt("coins", 0);
        int reward = 10;
        int newBalance = currentCoins + reward;

        holder.parent2.parent1.parent0.drawerActivity.prefs = holder.parent2.parent1.parent0.drawerActivity.getSharedPreferences("coin", 0);
        holder.parent2.parent1.parent0.drawerActivity.editor = holder.parent2.parent1.parent0.drawerActivity.prefs.edit();
        holder.parent2.parent1.parent0.drawerActivity.editor.putInt("coins", newBalance);
        // apply() changes the in-memory value immediately and saves to disk asynchronously.
        holder.parent2.parent1.parent0.drawerActivity.editor.apply();

        String coinText = String.valueOf(newBalance);
        TextView coinTextView = holder.parent2.parent1.parent0.drawerActivity.findViewById(R.id.coinicontext);
        coinTextView.setText(coinText);
        // Triggers noAdsCard's own click handler after the label is updated.
        holder.parent2.parent1.parent0.drawerActivity.noAdsCard.performClick();
        // The message starts with a literal 10, so a balance of 100 shows "10 Coins Earned |
        // Balance 100 ".
        holder.parent2.parent1.parent0.drawerActivity.toastMessage = 10 + " Coins Earned | Balance " + newBalance + " ";
        holder.parent2.parent1.parent0.drawerActivity.showToast();
    }
}
