package app.novels.list;

/**
 * Clears the activity's stored interstitial when u() fires, so it is not shown twice.
 */
public final class ResetResultCallback extends androidx.activity.result.c_2 {
    public final LoadResultCallback owner;

    public ResetResultCallback(LoadResultCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void u() {
        this.owner.activity.interstitialAd = null;
    }
}
