/*
 * Binds key material to a parse function and hands each serialized key to that function,
 * propagating any GeneralSecurityException it throws.
 */
package app.ads;

import java.security.GeneralSecurityException;

import crypto.ParsedKey;

public final class KeyTypeWrapper extends KeyParserBase {
  /** The function that parses serialized keys. */
  public final KeyParseFunction keyManager;

  public KeyTypeWrapper(KeyMaterial key, KeyParseFunction keyManager) {
    super(key);
    this.keyManager = keyManager;
  }

  @Override
  public final ParsedKey parseKey(SerializedKey serializedKey)
      throws GeneralSecurityException {
    return keyManager.parse(serializedKey);
  }
}
