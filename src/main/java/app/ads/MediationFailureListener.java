/*
 * Mediation load callback that, on failure, logs the adapter's class with the error's code,
 * message and domain, then reports the error to the adapter listener in three forms.
 */
package app.ads;

import android.os.RemoteException;

import a4.AdLog;
import c4.MediationLoadCallback;
import p3.AdError;

public final class MediationFailureListener
  implements MediationLoadCallback
{
  public final MediationAdapterHolder adapter;
  public final MediationAdapterListener listener;
  
  public MediationFailureListener(MediationAdapterHolder adapterHolder, MediationAdapterListener adapterListener)
  {
    listener = adapterListener;
    adapter = adapterHolder;
  }
  
  @Override
  public final void onAdFailedToLoad(AdError error)
  {
    try
    {
      AdLog.info(adapter.adapter.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.code
          + ". ErrorMessage = " + error.message + ". ErrorDomain = " + error.domain);
      // The three reports run in this order. A RemoteException from any of them skips the ones
      // after it and is only logged, not rethrown.
      listener.reportError(error.toErrorParcel());
      listener.reportErrorWithMessage(error.code, error.message);
      listener.reportErrorCode(error.code);
      return;
    }
    catch (RemoteException e)
    {
      AdLog.error("", e);
    }
  }
}
