package app.ads;

/**
 * String resolver that returns the raw input string.
 */
public final class PassthroughStringResolver extends StringResolver {

    /**
     * Ignores the id, so every id yields its raw value unchanged.
     */
    @Override
    public final String resolveValue(String id, String rawValue) {
        return rawValue;
    }
}
