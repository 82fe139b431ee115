package syradex.com.gradle7.drawer;

/**
 * Load callback of the rewarded ad that "Watch Ad" asks for in the "Get Coins" dialog; the reward
 * reaches the drawer through parent2.parent1.parent0.
 */
public abstract class CoinsDrawerHolder extends b4.b_2 {
    public final CoinsDialogClickListener.WatchAd parent2;

    public CoinsDrawerHolder(CoinsDialogClickListener.WatchAd parent2) {
        this.parent2 = parent2;
    }
}
