/*
 * Shared instance that accepts a number only when StatusCode.forNumber maps it to a code.
 */
package app.ads;

public final class ValidityChecker implements NumberValidator {
    public static final ValidityChecker instance = new ValidityChecker();

    @Override
    public final boolean isValid(int v) {
        return StatusCode.forNumber(v) != null;
    }
}
