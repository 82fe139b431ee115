package syradex.com.gradle7.drawer;

// Drops the held interstitial ad of the drawer screen when this ad callback fires.
public final class AdapterResetTask extends androidx.activity.result.c_2 {
    public final drawer owner;

    public AdapterResetTask(drawer owner) {
        this.owner = owner;
    }

    /**
     * Only the drawer field is cleared, so drawer no longer holds this ad after the callback.
     */
    @Override
    public final void u() {
        owner.interstitialAd = null;
    }
}
