/*
 * Holds one process-wide instance, built in the static initializer, with a random numeric session
 * id plus fixed version info, a Random, settings and a request configuration. The id comes from a
 * fresh random UUID; if MD5 is unavailable, it falls back to the unsigned decimal value of the
 * UUID's low bits.
 */
package app.ads.client;

import app.ads.ct;
import app.ads.dt;
import app.ads.j40;
import app.ads.y00;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

import app.ads.client.n_2;
import app.ads.client.u3_2;
import app.ads.client.v3_2;
import app.ads.client.z2_2;

public final class SessionIdentity {
    public static final SessionIdentity INSTANCE;
    public final String sessionId;
    public final a4.a versionInfo;
    public final Random random;
    public final a4.g_2 sdkSettings;
    public final n_2 requestConfig;

    static {
        // Any throwable from the constructor, including its checked NoSuchAlgorithmException, is
        // rethrown unchanged; for non-Error throwables the JVM then fails class initialization
        // with ExceptionInInitializerError.
        try {
            INSTANCE = new SessionIdentity();
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SessionIdentity() throws NoSuchAlgorithmException {
        final a4.g_2 settings = new a4.g_2();
        final n_2 config = new n_2(new v3_2(), new u3_2(), new z2_2(), new ct(), new j40(), new y00(), new dt());
        final UUID randomUUID = UUID.randomUUID();
        // toByteArray yields minimal two's-complement bytes, 1 to 8 per half. Read as unsigned
        // with signum 1, low bits of -1 give the single byte 0xFF and the fallback id 255.
        final byte[] lowBits = BigInteger.valueOf(randomUUID.getLeastSignificantBits()).toByteArray();
        final byte[] highBits = BigInteger.valueOf(randomUUID.getMostSignificantBits()).toByteArray();
        String id = new BigInteger(1, lowBits).toString();
        // The session id is the first 8 bytes of an MD5 digest of a random UUID.
        for (int i = 0; i < 2; ++i) {
            try {
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(lowBits);
                digest.update(highBits);
                final byte[] prefix = new byte[8];
                // Read as unsigned, the kept bytes give a decimal id from 0 to
                // 18446744073709551615, never negative.
                System.arraycopy(digest.digest(), 0, prefix, 0, 8);
                id = new BigInteger(1, prefix).toString();
            }
            catch (NoSuchAlgorithmException ex) {
            }
        }
        final a4.a version = new a4.a(0, 241199000, true);
        final Random random = new Random();
        this.sdkSettings = settings;
        this.requestConfig = config;
        this.sessionId = id;
        this.versionInfo = version;
        this.random = random;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
