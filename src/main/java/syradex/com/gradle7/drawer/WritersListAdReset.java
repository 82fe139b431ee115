package syradex.com.gradle7.drawer;

// Drops the held interstitial ad of the writer's novels screen when this ad callback fires.
public final class WritersListAdReset extends androidx.activity.result.c_2 {
    public final writersnovelslist owner;

    public WritersListAdReset(writersnovelslist owner) {
        this.owner = owner;
    }

    @Override
    public final void u() {
        // Only the writersnovelslist field is cleared, so that screen no longer holds this ad.
        owner.interstitialAd = null;
    }
}
