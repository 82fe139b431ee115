package com.github.barteksc.pdfviewer.util;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for android-pdf-viewer's Util (see com.github.barteksc.pdfviewer.PDFView). */
public final class Util {
    public static int getDP(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
