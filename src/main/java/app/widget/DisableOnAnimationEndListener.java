/*
 * Animator listener that disables the pad's e view when an animation ends. onAnimationEnd also
 * fires after a cancel, so the view ends up disabled either way.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Disables the pad's view when the animation ends.
 */
public final class DisableOnAnimationEndListener extends AnimatorListenerAdapter {
    public final com.philliphsu.bottomsheetpickers.time.numberpad.b_2 pad;

    public DisableOnAnimationEndListener(com.philliphsu.bottomsheetpickers.time.numberpad.b_2 pad) {
        this.pad = pad;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        pad.e.setEnabled(false);
    }
}
