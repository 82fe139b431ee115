/*
 * Hides two cards once an animation ends, setting both to GONE so they no longer take layout
 * space; the other animator callbacks keep the adapter's empty defaults.
 */
package syradex.com.gradle7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardHideAnimatorListener14 extends AnimatorListenerAdapter {
    public final CardView textCard;
    public final CardView imageCard;

    public CardHideAnimatorListener14(CardView textCard, CardView imageCard) {
        this.textCard = textCard;
        this.imageCard = imageCard;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.textCard.setVisibility(View.GONE);
        this.imageCard.setVisibility(View.GONE);
    }
}
