package app.ads;

/** Checked exception thrown when someone tries to access flags too early. */
public final class FlagsNotInitializedException extends Exception {
  /**
   * The message is fixed; no flag name is included.
   */
  public FlagsNotInitializedException() {
    super("Flags were accessed before initialized.");
  }
}
