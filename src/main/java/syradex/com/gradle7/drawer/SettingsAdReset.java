package syradex.com.gradle7.drawer;

// Drops the held interstitial ad of the settings screen when this ad callback fires.
public final class SettingsAdReset extends androidx.activity.result.c_2 {
    public final settings owner;

    public SettingsAdReset(settings owner) {
        this.owner = owner;
    }

    @Override
    public final void u() {
        // Only the settings field is cleared, so settings no longer holds this ad.
        owner.mInterstitialAd = null;
    }
}
