/*
 * Builds fixed MAC parameter sets once, during class initialization, and publishes three of them
 * as constants. tinyParameters is a HashMacParams set with key size 32 and tag size 16 over
 * SHA-256, largeParameters uses key size 64 and tag size 64 over SHA-512, and defaultParameters is
 * a CMAC set with key size 32 and tag size 16. All three use the no-prefix variant. Any builder
 * exception is wrapped in ParameterError, so the class fails to load instead of exposing a null
 * constant.
 */
package app.ads;

import app.keys.HashMacParamsBuilder;

public final class KeyParameterSets {
    public static final CmacParams defaultParameters;
    public static final HashMacParams largeParameters;
    public static final HashMacParams tinyParameters;

    static {
        HashMacVariant variant;
        DigestType digestType;
        HashMacParams tiny;
        try {
            HashMacParamsBuilder builder = new HashMacParamsBuilder();
            builder.setKeySize(32);
            builder.setTagSize(16);
            variant = HashMacVariant.NO_PREFIX;
            // The variant kept in this local is reused by every later HashMacParams builder, so
            // changing it here changes all of them.
            builder.variant = variant;
            digestType = (DigestType) (builder.digestType = DigestType.SHA256);
            tiny = builder.build();
        } catch (Exception e) {
            throw new ParameterError(e);
        }
        tinyParameters = tiny;
        try {
            HashMacParamsBuilder builder = new HashMacParamsBuilder();
            builder.setKeySize(32);
            builder.setTagSize(32);
            builder.variant = variant;
            builder.digestType = digestType;
            builder.build();
        } catch (Exception e) {
            throw new ParameterError(e);
        }
        DigestType largeDigestType;
        try {
            HashMacParamsBuilder builder = new HashMacParamsBuilder();
            builder.setKeySize(64);
            builder.setTagSize(32);
            builder.variant = variant;
            // This SHA-512 choice carries into the builder that produces largeParameters.
            largeDigestType = (DigestType) (builder.digestType = DigestType.SHA512);
            builder.build();
        } catch (Exception e) {
            throw new ParameterError(e);
        }
        HashMacParams large;
        try {
            HashMacParamsBuilder builder = new HashMacParamsBuilder();
            builder.setKeySize(64);
            builder.setTagSize(64);
            builder.variant = variant;
            builder.digestType = largeDigestType;
            large = builder.build();
        } catch (Exception e) {
            throw new ParameterError(e);
        }
        largeParameters = large;
        CmacParams cmac;
        try {
            CmacParamsBuilder builder = new CmacParamsBuilder();
            builder.setKeySize(32);
            builder.setTagSize(16);
            builder.variant = CmacVariant.NO_PREFIX;
            cmac = builder.build();
        } catch (Exception e) {
            throw new ParameterError(e);
        }
        defaultParameters = cmac;
    }
}
