/*
 * Wraps a binder for the ad overlay creator service: asInterface gives null for a null binder, the
 * in-process object when the binder's local interface is an AdOverlayCreator, and otherwise a
 * proxy that forwards calls across the binder.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class AdOverlayCreatorProxy
  extends b5.RemoteCreator
{
  public AdOverlayCreatorProxy()
  {
    super("com.google.android.gms.ads.AdOverlayCreatorImpl");
  }
  
  @Override
  public final Object asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    String descriptor = "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator";
    IInterface localInterface = binder.queryLocalInterface(descriptor);
    if (localInterface instanceof AdOverlayCreator) {
      return (AdOverlayCreator) localInterface;
    }
    return new AdOverlayCreatorBinderProxy(binder);
  }
}
