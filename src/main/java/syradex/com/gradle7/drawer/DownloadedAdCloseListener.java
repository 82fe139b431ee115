package syradex.com.gradle7.drawer;

// Clears the downloaded screen's interstitial ad once it is dismissed.
public final class DownloadedAdCloseListener extends androidx.activity.result.c_2 {
  public final downloaded owner;

  public DownloadedAdCloseListener(downloaded owner) {
    this.owner = owner;
  }

  /**
   * Nulling the owner's field lets its onResume find no ad held, so it calls setupViews and
   * requests a new one.
   */
  @Override
  public final void u() {
    this.owner.interstitialAd = null;
  }
}
