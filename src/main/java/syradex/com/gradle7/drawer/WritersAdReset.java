package syradex.com.gradle7.drawer;

// Drops the held interstitial ad of the writers screen when this ad callback fires.
public final class WritersAdReset extends androidx.activity.result.c_2 {
    public final writers owner;

    public WritersAdReset(writers owner) {
        this.owner = owner;
    }

    @Override
    public final void u() {
        // Only the writers field is cleared, so writers no longer holds this ad.
        owner.mInterstitialAd = null;
    }
}
