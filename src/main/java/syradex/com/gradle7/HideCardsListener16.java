/*
 * Sets both cards to GONE at the end of the animation, removing them from the layout.
 * BookmarkDeleteListener16 uses it for the fade it starts after a delete.
 */
package syradex.com.gradle7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.cardview.widget.CardView;

 public final class HideCardsListener16 extends AnimatorListenerAdapter {
     public final CardView textCard;
     public final CardView card;

     public HideCardsListener16(CardView textCard, CardView card) {
         this.textCard = textCard;
         this.card = card;
     }

     @Override
     public void onAnimationEnd(Animator animation) {
         textCard.setVisibility(View.GONE);
         card.setVisibility(View.GONE);
     }
 }
