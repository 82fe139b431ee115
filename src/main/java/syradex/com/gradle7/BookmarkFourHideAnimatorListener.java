/*
 * Hides both cards of bookmark slot four once the fade-out ends, using GONE so they also stop
 * taking layout space; the adapter base leaves the other animation events empty.
 */
package syradex.com.gradle7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class BookmarkFourHideAnimatorListener extends AnimatorListenerAdapter {
    public final CardView textCard;
    public final CardView card;

    public BookmarkFourHideAnimatorListener(CardView textCard, CardView card) {
        super();
        this.textCard = textCard;
        this.card = card;
    }

    public void onAnimationEnd(Animator animator) {
        this.textCard.setVisibility(View.GONE);
        this.card.setVisibility(View.GONE);
    }
}
