/*
 * Forwards a load failure to the stored error reporter, converting the failure to an error parcel
 * and passing the tag given at construction.
 */
package app.ads;

import adapi.LoadCallback;
import adapi.LoadFailure;

public final class AdRequestCallback extends LoadCallback {
  public final String message;
  public final AdErrorReporter owner;

  @Override
  public final void onFailedToLoad(LoadFailure adError) {
    owner.reportError(AdErrorReporter.toErrorParcel(adError), message);
  }

  public AdRequestCallback(AdErrorReporter owner, String tag) {
    message = tag;
    this.owner = owner;
  }
}
