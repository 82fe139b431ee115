/*
 * Checked exception that adds nothing beyond Exception's default constructor.
 */
package app.ads;

public final class AdLoadException extends Exception {
}
