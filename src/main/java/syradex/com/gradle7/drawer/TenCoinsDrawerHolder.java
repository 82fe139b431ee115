package syradex.com.gradle7.drawer;

/** The same load callback for "Watch Ad" in the "Not Enough Coins" dialog. */
public abstract class TenCoinsDrawerHolder extends CoinsDrawerHolder {
    /**
     * Passes parent2 on unchanged; this class adds nothing to CoinsDrawerHolder.
     */
    public TenCoinsDrawerHolder(CoinsDialogClickListener.WatchAd parent2) {
        super(parent2);
    }
}
