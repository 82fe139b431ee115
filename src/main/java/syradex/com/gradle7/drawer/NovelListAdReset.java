package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Clears the novel list screen's interstitial ad when it fails to show.
public final class NovelListAdReset extends FullScreenContentCallback {
  /**
   * Set once in the constructor; clearing reaches only this catnovelslist instance's
   * interstitialAd field, never another screen's.
   */
  public final catnovelslist owner;

  public NovelListAdReset(catnovelslist owner) {
    this.owner = owner;
  }

  /**
   * Nulling the owner's field lets its onResume find no ad held, so it calls setupViews and
   * requests a new one.
   */
  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    this.owner.interstitialAd = null;
  }
}
