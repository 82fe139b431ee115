package app.widget;

/**
 * The digits 0 to 9 as strings, formatted once.
 */
public final class DigitStrings {

    public static final String[] sTable = new String[10];

    static {
        for (int i = 0; i < sTable.length; i++) {
            // Formats each index once so callers can reuse the strings instead of formatting
            // digits again.
            sTable[i] = String.format("%d", i);
        }
    }

}
