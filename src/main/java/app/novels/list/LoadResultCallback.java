package app.novels.list;

import syradex.com.gradle7.novelactivity;

/**
 * On load, stores the interstitial on the activity and registers a callback that later clears it.
 */
public final class LoadResultCallback extends b4.b_2 {
    public final novelactivity activity;
    public LoadResultCallback(novelactivity activity) {
        super();
        this.activity = activity;
    }

   @Override
   public final void v(Object result) {
        b4.a loadedAd = (b4.a)result;
      this.activity.interstitialAd = loadedAd;
      b4.a ad = this.activity.interstitialAd;
        ad.c(new ResetResultCallback(this));
    }
}
