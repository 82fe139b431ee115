/*
 * Mutable per-request state that starts at zero retries, an empty extras map, an empty token and
 * an expiry of -1.
 */
package app.ads;

import java.util.HashMap;

public final class PendingRequestState
{
  public int retryCount;
  public HashMap extras;
  public String token;
  public long expiryTime;
  
  public PendingRequestState()
  {
    retryCount = 0;
    extras = new HashMap<>();
    token = "";
    expiryTime = -1L;
  }
}
