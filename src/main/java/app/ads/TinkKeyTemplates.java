/*
 * Static registration entries for ChaCha20-Poly1305 AEAD: one maps the key class to an AEAD
 * primitive factory, and the other ties the Tink key type URL to its proto parser.
 */
package app.ads;

public final class TinkKeyTemplates
{
  public static final PrimitiveConstructorEntry legacyKeyTypeEntry = new PrimitiveConstructorEntry(ChaChaPolyKey.class, AeadPrimitive.class, PrimitiveFactories.CHACHA_POLY_AEAD);
  public static final KeyManagerEntry chaCha20KeyTemplate = new KeyManagerEntry("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC, ChaChaPolyKeyProto.parser());
}
