package display;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for android-pdf-viewer's Util.getDP (see com.github.barteksc.pdfviewer.PDFView). */
public final class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
