/*
 * parseFormat turns a Format line into an instance that holds the zero-based column of each
 * recognised field and the total number of columns.
 */
package app.ads;

import android.text.TextUtils;

import app.checks.Checks;

// Parses the "Format:" line of an SSA/ASS subtitle section and records the
// positions of the start, end, style and text fields.
public final  class SsaEventFormat {
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SsaEventFormat parseFormat(String formatLine) {
        // The line must begin with "Format:", and substring(7) drops exactly those seven
        // characters.
        Checks.checkArgument(formatLine.startsWith("Format:"));
        String[] splitFormat = TextUtils.split(formatLine.substring(7), ",");

        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;

        for (int i = 0; i < splitFormat.length; ++i) {
            // Names are trimmed and lowercased, so "Start" and " start" both match. Unknown names
            // are ignored, and a repeated name keeps its last position.
            String fieldName = TextNormalizer.toLowerInvariant(splitFormat[i].trim());
            switch (fieldName) {
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
            }
        }

        // Style is optional and may stay -1, but a missing start, end or text yields null. For
        // "Format: Layer, Start, End, Style, Text" the result is start 1, end 2, style 3, text 4
        // and fieldCount 5.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }

        return new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, splitFormat.length);
    }
}
