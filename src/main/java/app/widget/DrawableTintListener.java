/*
 * Animator update listener that, on each frame, wraps the animated color in a ColorStateList and
 * passes it, with the drawable of the pad's e view, to h0.a.b_2.h.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

/**
 * Applies the animated color to the pad's drawable.
 */
public final class DrawableTintListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.philliphsu.bottomsheetpickers.time.numberpad.b_2 pad;

    public DrawableTintListener(com.philliphsu.bottomsheetpickers.time.numberpad.b_2 pad) {
        this.pad = pad;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast assumes the animator yields Integer values, such as from ValueAnimator.ofArgb;
        // any other type throws ClassCastException.
        h0.a.b_2.h(pad.e.getDrawable(),
                ColorStateList.valueOf((Integer) animator.getAnimatedValue()));
    }
}
