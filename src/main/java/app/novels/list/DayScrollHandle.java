/*
 * Draws a draggable page-number handle for the day theme on a PDFView from the barteksc pdfviewer
 * library and keeps it in step with the document's scroll position. setupLayout must run first,
 * because it sizes and places the handle, picks a drawable for the swipe direction and stores the
 * PDFView that the other methods use. The PDFView drives the handle through setScroll and
 * setPageNum, and onTouchEvent drives the PDFView back through setPositionOffset. Both paths go
 * through setPosition, which clamps the handle and updates the shared scrollOffset. Scrolling or
 * touching shows the handle, and hideDelayed hides it 3.7 seconds later unless another scroll or
 * touch cancels the pending hide.
 */
package app.novels.list;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.areej.shah.urdu.novels.offline.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.Util;

import syradex.com.gradle7.mainreadingdownload;

public final class DayScrollHandle extends RelativeLayout implements ScrollHandle {
   /**
    * Carried from one setPosition call to the next. A drag adds it to the raw touch coordinate and
    * setPosition subtracts it again.
    */
   public float scrollOffset;
   public boolean useAltPosition;
   public PDFView pdfView;
   public TextView pageNumberView;
   /**
    * The distance from the handle's leading edge to the finger at touch-down, so a drag keeps the
    * grabbed point under the finger.
    */
   public float dragOffset;
   /**
    * Posts hideRunnable for hideDelayed. setScroll and touch-down remove the same runnable to
    * cancel a pending hide.
    */
   public Handler handler;
   public Runnable hideRunnable;
   public mainreadingdownload activity;

   public DayScrollHandle(mainreadingdownload context) {
      super(context);
      init(context, false);
   }


   /**
    * Starts hidden (INVISIBLE) with a grey 13dp page label; useAltPosition is always false from
    * the constructor, so the default layout rule is used.
    */
   private void init(mainreadingdownload context, boolean useAltPosition) {
      this.scrollOffset = 0.0F;
      this.handler = new Handler();
      this.hideRunnable = new Runnable() {
         @Override
         public final void run() {
            hide();
         }
      };
      this.activity = context;
      this.useAltPosition = useAltPosition;
      this.pageNumberView = new TextView(context);
      this.setVisibility(INVISIBLE);
      this.setTextColor(Color.GRAY);
      this.setTextSize(13);
   }
   @Override
   public final boolean shown() {
      return this.getVisibility() == VISIBLE;
   }
   @Override
   public final void show() {
      this.setVisibility(VISIBLE);
   }
   @Override
   public final void hide() {
      this.setVisibility(INVISIBLE);
   }
   /**
    * Places the handle at pos minus scrollOffset along the swipe axis, clamped between 0 and the
    * view length less 70dp, and then recomputes scrollOffset. Infinite or NaN input is ignored.
    * This method reads pdfView without a null check, so it relies on setupLayout having run.
    */
   private void setPosition(float pos) {
      if (!Float.isInfinite(pos) && !Float.isNaN(pos)) {
         PDFView pdfView = this.pdfView;
         // isSwipeVertical() selects the vertical axis: height is used when set, width otherwise.
         float pdfViewSize = (float)(pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth());
         float position = pos - scrollOffset;
         if (position < (float)0) {
            position = 0.0F;
         } else if (position > pdfViewSize - (float)Util.getDP(activity,70)) {
            position = pdfViewSize - (float)Util.getDP(activity,70);
         }

         if (pdfView.isSwipeVertical()) {
            this.setY(position);
         } else {
            this.setX(position);
         }

         float handlePosition;
         float handleSize;
         if (pdfView.isSwipeVertical()) {
            handlePosition = this.getY();
            handleSize = (float)this.getHeight();
            int viewHeight = this.pdfView.getHeight();
            pdfViewSize = (float)viewHeight;
         } else {
            handlePosition = this.getX();
            handleSize = (float)this.getWidth();
            int viewWidth = this.pdfView.getWidth();
            pdfViewSize = (float)viewWidth;
         }

         // The new offset is the handle position plus the old offset, taken as a fraction of the
         // view length and multiplied by the handle's own length on that axis.
         this.scrollOffset = (handlePosition + scrollOffset) / pdfViewSize * handleSize;
         this.invalidate();
      }
   }
   @Override
   public void setScroll(float posit) {
      if(!this.shown()) {
         this.show();
      } else {
         this.handler.removeCallbacks(this.hideRunnable);
      }
      if (pdfView != null) {
          float length = (pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth()) * posit;
          setPosition(length);
      }
   }
   @Override
   public final void destroyLayout() {
      // Needs the pdfView stored by setupLayout.
      this.pdfView.removeView(this);
   }
   @Override
   public final void hideDelayed() {
      // Hides the handle after 3700 ms. A later scroll or touch-down removes this same runnable
      // before it fires.
      this.handler.postDelayed(this.hideRunnable, 3700L);
   }
   @Override
   public void setupLayout(PDFView parent) {
      int rule;
      byte width = 70;
      byte height = 35;
      Drawable background;
      if (parent.isSwipeVertical()) {
         rule = this.useAltPosition ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT;
         background = ContextCompat.getDrawable(activity, R.drawable.scrollthumb);
         width = 35;
         height = 70;
      }else{
         rule = this.useAltPosition ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM;
         background = ContextCompat.getDrawable(activity, R.drawable.scrollthumbpaginated);
      }
      this.setBackground(background);

      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.getDP(activity, width), Util.getDP(activity, height));
      lp.setMargins(0, 0, 0, 0);
      RelativeLayout.LayoutParams ntvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // centre the page number inside the handle
      ntvLp.addRule(CENTER_IN_PARENT, TRUE);
      this.addView(this.pageNumberView, ntvLp);
      lp.addRule(rule);
      parent.addView(this, lp);
      // pdfView is stored only after the handle is attached; until then setScroll skips
      // positioning.
      this.pdfView = parent;
   }
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Touches pass through while there is no view, no pages, or documentFitsView() is true.
      boolean canDrag = this.pdfView != null && this.pdfView.getPageCount() > 0 && !this.pdfView.documentFitsView();
      if (!canDrag) {
         return super.onTouchEvent(event);
      } else {
         switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
               pdfView.stopFling();

               // keep the handle visible while it is being dragged
               this.handler.removeCallbacks(this.hideRunnable);
               // Records the grip point on the swipe axis as the raw screen coordinate minus the
               // handle's current edge.
               this.dragOffset = pdfView.isSwipeVertical() ? event.getRawY() - this.getY() : event.getRawX() - this.getX();
               // falls through to move the handle
            case MotionEvent.ACTION_MOVE:
               if (pdfView.isSwipeVertical()) {
                  // setPosition subtracts scrollOffset again, so the handle's edge lands at the
                  // raw coordinate minus dragOffset.
                  this.setPosition(event.getRawY() - this.dragOffset + this.scrollOffset);
                  // Scrolls the document to match the handle. The false argument tells PDFView not
                  // to move this handle, which the finger has just placed.
                  this.pdfView.setPositionOffset(this.scrollOffset / (float) this.getHeight(), false);
               } else {
                  this.setPosition(event.getRawX() - this.dragOffset + this.scrollOffset);
                  this.pdfView.setPositionOffset(this.scrollOffset / (float) this.getWidth(), false);
               }
               return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
               // On release the hide countdown starts and PDFView snaps to a page.
               hideDelayed();
               this.pdfView.performPageSnap();
               return true;
            default:
               return super.onTouchEvent(event);
         }
      }
   }
   @Override
   public void setPageNum(int pageNum) {
      String text = String.valueOf(pageNum);
      // The text is set only when the number changes, so repeated calls for the same page leave
      // the label untouched.
      if (!this.pageNumberView.getText().equals(text)) {
         this.pageNumberView.setText(text);
      }
   }


   public void setTextColor(int color) {
      this.pageNumberView.setTextColor(color);
   }

   public void setTextSize(int size) {
      // DIP units ignore the user's font-scale setting, so the 13 from init stays 13dp.
      this.pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
   }
}
