/*
 * Receives flag updates through the RTB callback and passes the status parcel to the held
 * listener's callback, cast to AdLoadListener.
 */
package app.ads;

import app.ads.client.StatusParcel;

public final class FlagUpdateListener extends BaseRtbCallback {
  public final FlagsRequest owner;
  public final ListenerHolder listener;

  public FlagUpdateListener(FlagsRequest owner, ListenerHolder listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void onFlagsUpdated(StatusParcel newFlags) {
    ((AdLoadListener) listener.callback).deliverUpdate(newFlags);
  }
}
