/*
 * Remote ad request client that connects to the ad service and, once connected, loads either from
 * a full request or from a cache key, chosen by requestMode. The lock, the disconnected flag, the
 * service client and the result callbacks are inherited. requestMode and cacheKey must be set
 * before the connection completes.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import a4.AdLog;
import connection.ConnectionStatus;
import v3.AppCore;

public final class RemoteUrlClientTask
  extends RemoteAdRequestClient
{
  public String cacheKey;
  public int requestMode = 1;
  
  public RemoteUrlClientTask(Context context)
  {
    Looper looper = AppCore.INSTANCE.looperProvider.getLooper();
    localInstance = new AdServiceClient(context, looper, this, this);
  }
  
  @Override
  public final void onConnected()
  {
    synchronized (lock)
    {
      if (disconnected) {
        return;
      }
      // The flag is set under the lock, so the load is sent at most once even if onConnected runs
      // again.
      disconnected = true;
      try
      {
        int mode = requestMode;
        if (mode == 2)
        {
          localInstance.getService().loadWithRequest(adRequestService, new RemoteResultCallback(this));
          return;
        }
        if (mode == 3)
        {
          localInstance.getService().loadWithCacheKey(cacheKey, new RemoteResultCallback(this));
          return;
        }
        // Mode 1, the default, and any value other than 2 or 3 send nothing and fail the callbacks
        // at once.
        callbacks.setException(new AdRequestException(1));
        return;
      }
      catch (RemoteException | IllegalArgumentException e)
      {
        callbacks.setException(new AdRequestException(1));
      }
      catch (Throwable e)
      {
        // Unexpected errors also go to the error reporter. Every failure path ends in the same
        // AdRequestException(1).
        AppCore.INSTANCE.errorReporter.reportError(e, "RemoteUrlAndCacheKeyClientTask.onConnected");
        callbacks.setException(new AdRequestException(1));
      }
    }
  }
  
  @Override
  public final void onDisconnected(ConnectionStatus status)
  {
    AdLog.info("Cannot connect to remote service, fallback to local instance.");
    // A failed connection always fails the request with the same code; no lock is taken here.
    callbacks.setException(new AdRequestException(1));
  }
}
