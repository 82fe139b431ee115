/*
 * Handles a mediation adapter's load failure by logging the adapter class and error, then
 * notifying the stored handler three ways.
 */
package app.ads;

import android.os.RemoteException;

import adapi.AdFailure;
import logging.AdLog;
import mediation.MediationCallback;

public final class MediationLoadListener implements MediationCallback {
  public final MediationAdCallback handler;
  public final MediationAdapterWrapper adapter;

  @Override
  public final void onFailure(AdFailure adError) {
    try {
      AdLog.debug(adapter.adapter.getClass().getCanonicalName() + "failed to loaded mediation ad: ErrorCode = "
          + adError.code + ". ErrorMessage = " + adError.message
          + ". ErrorDomain = " + adError.domain);
      // The three handler calls run in this order; a RemoteException from any of them skips the
      // rest and is logged.
      handler.onAdFailed(adError.toParcel());
      handler.onAdFailedWithMessage(adError.code, adError.message);
      handler.onAdFailedWithCode(adError.code);
    } catch (RemoteException e) {
      AdLog.error("", e);
    }
  }

  public MediationLoadListener(MediationAdapterWrapper adapter, MediationAdCallback handler) {
    this.handler = handler;
    this.adapter = adapter;
  }
}
