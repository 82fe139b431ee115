/*
 * Defines three named prefix constants, each holding its name as a string, which toString returns
 * unchanged.
 */
package app.ads;

public final class KeysetPrefix {
	public static final KeysetPrefix TINK = new KeysetPrefix("TINK");

	public static final KeysetPrefix CRUNCHY = new KeysetPrefix("CRUNCHY");

	public static final KeysetPrefix NO_PREFIX = new KeysetPrefix("NO_PREFIX");

	public final String prefix;

	public KeysetPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public final String toString() {
		return prefix;
	}
}
