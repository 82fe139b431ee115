package app.ads;

import java.security.GeneralSecurityException;

/**
 * Turns a key into its serialized form.
 */
public interface KeyFactory {
  /**
   * Failures are reported as GeneralSecurityException.
   */
  SerializedKey getPrimitive(KeyObject serializedKey)
      throws GeneralSecurityException;
}
