package app.navigation;

import android.content.Context;

import syradex.com.gradle7.drawer.drawer;

public final class ScrollRunnable implements Runnable {

    public final drawer drawerActivity;

    public ScrollRunnable(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void run() {
        // Preferences are read again on every tick, so a change to "ur" takes effect on the next
        // frame.
        drawerActivity.prefs = drawerActivity.getSharedPreferences("ur", Context.MODE_PRIVATE);
        // Scroll one way or the other depending on the "ur" preference, wrapping at the ends
        if (drawerActivity.prefs.contains("ur")) {
            // marqueeStep is the step in pixels per tick; at 30 ms per tick, a step of 2 gives
            // about 67 px per second.
            drawerActivity.marqueeScroll.scrollBy(-drawerActivity.marqueeStep, 0);
            if (drawerActivity.marqueeScroll.getScrollX() <= 0) {
                // The maximum scroll is the child width minus the viewport width, e.g. 1000 - 400
                // = 600, so it wraps to the far end.
                drawerActivity.marqueeScroll.scrollTo(drawerActivity.marqueeScroll.getChildAt(0).getMeasuredWidth() - drawerActivity.marqueeScroll.getMeasuredWidth(), 0);
            }
        } else {
            drawerActivity.marqueeScroll.scrollBy(drawerActivity.marqueeStep, 0);
            // Reaching the maximum scroll (child width minus viewport width) wraps back to the
            // start.
            if (drawerActivity.marqueeScroll.getScrollX() >= drawerActivity.marqueeScroll.getChildAt(0).getMeasuredWidth() - drawerActivity.marqueeScroll.getMeasuredWidth()) {
                drawerActivity.marqueeScroll.scrollTo(0, 0);
            }
        }
        // Reposts itself, so it keeps running until its callbacks are removed from marqueeHandler.
        drawerActivity.marqueeHandler.postDelayed(this, 30L);
    }
}
