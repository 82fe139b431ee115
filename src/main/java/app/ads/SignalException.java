/*
 * A checked exception that can be created with no arguments or wrapping a cause.
 */
package app.ads;

public final class SignalException extends Exception {
    public SignalException() {
    }

    public SignalException(Throwable t) {
        super(t);
    }
}
