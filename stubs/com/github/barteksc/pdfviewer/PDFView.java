package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer, not served on
 * Maven Central), with the members the app calls under the names it calls them. It renders no
 * PDF: PDFBox counts the pages of the file, the pages lie one under the other, each as tall as
 * the view, and each is drawn as a blank sheet with its number. Scrolling, the position offset,
 * the page listener and the scroll handle work as in the library.
 */
public class PDFView extends RelativeLayout {
    /** Current x and y offset of the document; y goes below 0 as the document scrolls down. */
    private float currentXOffset, currentYOffset;

    private int pageCount;
    private int currentPage;
    private OnPageChangeListener pageListener;
    private ScrollHandle scrollHandle;
    /**
     * A load asked for before the view had its size; it runs after the layout pass that gives the
     * view one, so that the scroll handle it adds is laid out too.
     */
    private Configurator pendingLoad;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    /** Pages lie one under the other. */
    public boolean isSwipeVertical() {
        // Always vertical in this stub, unlike the library, which returns the direction set
        // through swipeHorizontal.
        return true;
    }

    private float pageLength() {
        return Math.max(1, getHeight());
    }

    private float scrollRange() {
        return Math.max(0, pageCount * pageLength() - pageLength());
    }

    /** Fraction of the document above the view, 0 at the top and 1 at the end. */
    public float getPositionOffset() {
        float range = scrollRange();
        return range == 0 ? 0 : Math.min(1, Math.max(0, -currentYOffset / range));
    }

    public void moveTo(float offsetX, float offsetY, boolean moveHandle) {
        currentXOffset = offsetX;
        currentYOffset = Math.min(0, Math.max(-scrollRange(), offsetY));
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(getPositionOffset());
        }
        int page = Math.min(pageCount - 1, (int) ((-currentYOffset + pageLength() / 2) / pageLength()));
        if (page >= 0 && page != currentPage) {
            currentPage = page;
            if (scrollHandle != null) scrollHandle.setPageNum(page + 1);
            if (pageListener != null) pageListener.onPageChanged(page, pageCount);
        }
        invalidate();
    }

    public void jumpTo(int page) {
        moveTo(currentXOffset, -page * pageLength(), true);
    }

    /** Whether the whole document fits in the view. */
    public boolean documentFitsView() {
        return scrollRange() == 0;
    }

    /** Moves to a position offset between 0 and 1. */
    public void setPositionOffset(float progress, boolean moveHandle) {
        moveTo(currentXOffset, -scrollRange() * progress, moveHandle);
    }

    /** Snaps to the nearest page. */
    public void performPageSnap() {
        jumpTo(currentPage);
    }

    /** Renders the pages in view: the stand-in draws them in onDraw. */
    public void loadPages() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh > 0 && h > 0) {
            currentYOffset = currentYOffset / oldh * h;
        }
        if (pendingLoad != null && h > 0) {
            post(pendingLoad::load);
            pendingLoad = null;
            return;
        }
        jumpTo(currentPage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.GRAY);
        paint.setTextSize(getHeight() / 20f + 1);
        for (int page = 0; page < pageCount; page++) {
            float top = currentYOffset + page * pageLength();
            if (top > getHeight() || top + pageLength() < 0) continue;
            paint.setColor(Color.WHITE);
            canvas.drawRect(8, top + 8, getWidth() - 8, top + pageLength() - 8, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText("Page " + (page + 1) + " / " + pageCount, 32, top + pageLength() / 2, paint);
        }
    }

    /** Flings: the stand-in has none to stop. */
    public void stopFling() {
    }

    public final class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /** Opens the file once the view has its size, as the library does. */
        public void load() {
            if (getHeight() == 0) {
                pendingLoad = this;
                return;
            }
            pendingLoad = null;
            // The file is opened on the calling thread here, unlike the library, which decodes it
            // in a background task.
            try (PDDocument document = PDDocument.load(file)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + file, e);
                pageCount = 0;
            }
            if (scrollHandle != null) scrollHandle.setupLayout(PDFView.this);
            currentPage = -1;
            jumpTo(Math.max(0, Math.min(defaultPage, pageCount - 1)));
        }
    }
}
