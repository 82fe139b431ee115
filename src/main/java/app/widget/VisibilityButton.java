/*
 * An ImageButton that remembers the visibility last requested through setVisibility, separately
 * from its actual visibility. Code can call applyVisibility with fromUser false to show or hide it
 * for a while, and getUserSetVisibility still returns the requested value. For example,
 * setVisibility(GONE) followed by applyVisibility(VISIBLE, false) leaves the button visible but
 * reports GONE.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.areej.shah.urdu.novels.offline.R;

public class VisibilityButton extends ImageButton {
    /**
     * Starts as the visibility the superclass constructor left.
     */
    public int userVisibility = getVisibility();

    public VisibilityButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public VisibilityButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.floatingActionButtonStyle);
    }
    public final void applyVisibility(int visibility, boolean fromUser) {
        // Call through to super
        super.setVisibility(visibility);

        if (fromUser) {
            // Remember the visibility the user asked for
            userVisibility = visibility;
        }
    }
    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true /* from user */);
    }
}
