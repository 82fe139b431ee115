/*
 * Tracks a connection to a remote ad request service with a local fallback instance.
 */
package app.ads;

import android.os.Binder;

import connection.ConnectionStatus;
import logging.AdLog;
import remote.RemoteClient;

public abstract class RemoteAdRequestClient implements RemoteClient.ConnectionCallbacks, RemoteClient.FailureListener {
  public AdRequestService adRequestService;
  public AdRequestClient localInstance;
  public final PendingResult callbacks = new PendingResult();

  public final Object lock = new Object();
  public boolean connecting = false;
  public boolean disconnected = false;

  @Override
  public void onDisconnected(ConnectionStatus cause) {
    AdLog.debug("Disconnected from remote ad request service.");
    // Disconnection fails the pending result with error code 1, so waiters do not block on a dead
    // connection.
    callbacks.setFailure(new AdRequestException(1));
  }

  public final void disconnectLocal() {
    // The lock keeps the disconnected flag and the local instance's disconnect consistent between
    // threads.
    synchronized (lock) {
      disconnected = true;
      if (localInstance.isConnected() || localInstance.isConnecting()) {
        localInstance.disconnect();
      }

      // Flushes pending binder commands from this thread while the lock is still held.
      Binder.flushPendingCommands();
    }
  }

  /**
   * Called when there was a connection error to the service.
   */
  @Override
  public final void onConnectionFailed(int errorReason) {
    AdLog.debug("Cannot connect to remote service, fallback to local instance.");
  }
}
