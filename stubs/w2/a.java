package w2;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Stand-in for android-pdf-viewer's ScrollHandle (com.github.barteksc.pdfviewer.scroll, not
 * served on Maven Central), under the names the app calls: a show, b hide after a delay,
 * c remove from the view, d shown, e hide.
 */
public interface a {
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void c();

    void setPageNum(int pageNum);

    boolean d();

    void a();

    void e();

    void b();
}
