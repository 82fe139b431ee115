/*
 * Drives the reader's auto-scrolling with a Runnable that re-posts itself. Each run shifts the PDF
 * view by the reader's scrollSpeed and refreshes the page indicator. It then schedules itself on
 * the reader's handler 8 ms later, so the loop continues only while pdfView exists and
 * isAutoScrolling stays true.
 */
package app.novels.list;

import com.github.barteksc.pdfviewer.PDFView;

import syradex.com.gradle7.mainreadingdownload;

public class AutoScrollTask implements Runnable {
    public final mainreadingdownload reader;

    public AutoScrollTask(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        PDFView pdfView = reader.pdfView;
        if (pdfView != null && reader.isAutoScrolling) {
            // Negating scrollSpeed lowers the Y offset, while the current X offset is passed back
            // unchanged, so only the vertical position moves.
            float step = -reader.scrollSpeed;
            pdfView.moveTo(
                    pdfView.getCurrentXOffset(),
                    pdfView.getCurrentYOffset() + step,
                    true
            );
            float   offset = reader.pdfView.getPositionOffset();
            int pageCount   = reader.pdfView.getPageCount();
            // The position offset runs from 0 to 1 and the cast truncates, so 0.5 across 11 pages
            // gives (int)(0.5 * 10) = 5, a zero-based page.
            int currentPage = (int)(offset * (pageCount - 1));
            reader.updatePageIndicator(currentPage, pageCount);
            if (currentPage >= 0 && currentPage < reader.pdfView.getPageCount()) {
                reader.pdfView.loadPages();
            }
            reader.autoScrollHandler.postDelayed(this, 8);
        }
    }
}
