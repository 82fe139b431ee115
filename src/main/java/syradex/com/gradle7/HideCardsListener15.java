/*
 * Sets both given cards to GONE when the animation it listens to ends, so they stop taking layout
 * space. BookmarkDeleteListener15 attaches it to the 400 ms fade of the tapped view.
 */
package syradex.com.gradle7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.cardview.widget.CardView;

 public final class HideCardsListener15 extends AnimatorListenerAdapter {
     public final CardView textCard;
     public final CardView card;

     public HideCardsListener15(CardView textCard, CardView card) {
         this.textCard = textCard;
         this.card = card;
     }

     @Override
     public void onAnimationEnd(Animator animation) {
         textCard.setVisibility(View.GONE);
         card.setVisibility(View.GONE);
     }
 }
