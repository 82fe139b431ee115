package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Clears the novel list screen's interstitial ad once it is dismissed.
public final class NovelListAdCloseListener extends FullScreenContentCallback {
  public final catnovelslist owner;

  public NovelListAdCloseListener(catnovelslist owner) {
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
