package syradex.com.gradle7.drawer;

// Drops the held interstitial ad of the favourites screen when this ad callback fires.
public final class FavAdReset extends androidx.activity.result.c_2 {
    public final fav owner;

    public FavAdReset(fav owner) {
        this.owner = owner;
    }

    @Override
    public final void u() {
        // Only the fav field is cleared, so fav no longer holds this ad.
        owner.interstitialAd = null;
    }
}
