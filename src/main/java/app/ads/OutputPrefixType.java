/*
 * Defines three named output prefix constants, TINK, CRUNCHY and NO_PREFIX; each holds its name,
 * which toString returns unchanged.
 */
package app.ads;

public final class OutputPrefixType {

  public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
  public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");

  public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");

  public final String prefix;

  public OutputPrefixType(final String prefix) {
    this.prefix = prefix;
  }

  @Override
  public final String toString() {
    return prefix;
  }
}
