package com.github.barteksc.pdfviewer.listener;

/** Stand-in for android-pdf-viewer's page listener (see com.github.barteksc.pdfviewer.PDFView). */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
