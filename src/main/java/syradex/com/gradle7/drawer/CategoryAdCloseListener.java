package syradex.com.gradle7.drawer;

// Clears the category screen's interstitial ad once it is dismissed.
public final class CategoryAdCloseListener extends androidx.activity.result.c_2 {
  public final cat owner;

  public CategoryAdCloseListener(cat owner) {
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
