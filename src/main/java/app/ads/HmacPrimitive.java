/*
 * Bundles a MAC primitive with the tag size, output prefix and suffix that belong to one key. The
 * key-format and key-template constructors build the primitive from the key bytes and copy the tag
 * size, prefix and variant from their parameters. The third constructor wraps a given primitive
 * with no prefix or suffix, and checks it by computing one tag.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

// HMAC primitive with a tag size and an output prefix; keys of the legacy
// variant also carry a one-byte zero suffix.
public final  class HmacPrimitive implements MacPrimitiveInterface {
    public final MacPrimitive primitive;
    public final int tagSize;
    public final byte[] outputPrefix;
    public final byte[] suffix;

    public HmacPrimitive(HmacKeyFormat keyFormat) throws GeneralSecurityException {
        this.primitive = new HmacKeyWrapper(((SecretBytes) keyFormat.key.value).toByteArray());
        this.tagSize = keyFormat.parameters.tagSize;
        this.outputPrefix = keyFormat.prefix.toByteArray();
        if (keyFormat.parameters.variant.equals(HmacVariant.LEGACY)) {
            // The marker is copied rather than shared, so each instance owns its own suffix array
            // and never aliases legacyMarker.
            this.suffix = Arrays.copyOf(legacyMarker, 1);
        } else {
            this.suffix = new byte[0];
        }
    }

    public HmacPrimitive(HmacKeyTemplate keyTemplate) throws GeneralSecurityException {
        String variantName = String.valueOf(keyTemplate.parameters.hashType);
        byte[] keyBytes = ((SecretBytes) keyTemplate.key.value).toByteArray();
        // The JCA algorithm name is "HMAC" followed by the hash type's string form, while the key
        // spec itself is labelled just "HMAC".
        this.primitive = new MacPrimitiveAdapter(
            "HMAC".concat(variantName),
            new SecretKeySpec(keyBytes, "HMAC")
        );
        this.tagSize = keyTemplate.parameters.tagSize;
        this.outputPrefix = keyTemplate.prefix.toByteArray();
        if (keyTemplate.parameters.variant.equals(HmacTemplateVariant.LEGACY)) {
            this.suffix = Arrays.copyOf(legacyMarker, 1);
        } else {
            this.suffix = new byte[0];
        }
    }

    public HmacPrimitive(MacPrimitive primitive, int tagSize) throws InvalidAlgorithmParameterException {
        this.primitive = primitive;
        this.tagSize = tagSize;
        this.outputPrefix = new byte[0];
        this.suffix = new byte[0];
        ((MacPrimitiveAdapter) primitive).computeMac(new byte[0], tagSize);
    }

    public static final byte[] legacyMarker = new byte[]{0};
}
