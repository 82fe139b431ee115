/*
 * Animator update listener that sets the background tint of the pad's e view to each animated
 * color, so the tint follows the animation frame by frame.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

/**
 * Calls {@link android.view.View#setBackgroundTintList(ColorStateList)}.
 */
public final class TintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.philliphsu.bottomsheetpickers.time.numberpad.b_2 pad;

    public TintAnimatorListener(com.philliphsu.bottomsheetpickers.time.numberpad.b_2 pad) {
        this.pad = pad;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The Integer cast needs an animator built for int color values; each frame creates a new
        // single-color ColorStateList.
        pad.e.setBackgroundTintList(
                ColorStateList.valueOf((Integer) animator.getAnimatedValue()));
    }
}
