/*
 * Runs the RC4 key schedule. The state starts as 0..255, then each slot i is swapped with slot idx
 * = (idx + state[i] + key[i mod length]) & 0xFF. Both stream indices start at zero.
 */
package app.ads;

public final class Rc4Cipher {
    public final byte[] state = new byte[256];
    public int readIndex;
    public int writeIndex;

    /**
     * An empty key makes i % key.length throw ArithmeticException.
     */
    public Rc4Cipher(byte[] key) {
        for (int i = 0; i < 256; i++) {
            this.state[i] = (byte) i;
        }
        int idx = 0;
        for (int i = 0; i < 256; i++) {
            byte b = this.state[i];
            idx = (b + idx + key[i % key.length]) & 0xFF;
            this.state[i] = this.state[idx];
            this.state[idx] = b;
        }
        this.readIndex = 0;
        this.writeIndex = 0;
    }
}
