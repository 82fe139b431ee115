/*
 * Draws the night-theme page-number handle for a PDFView from the barteksc pdfviewer library and
 * keeps it in step with scrolling. setupLayout must run first, because it attaches the handle,
 * chooses a night drawable for the swipe direction and stores the PDFView the other methods read.
 * The PDFView moves the handle through setScroll and setPageNum, and a drag moves the document
 * through setPositionOffset. Both go through setPosition, which clamps the handle and rewrites the
 * shared scrollOffset. Each scroll or touch shows the handle, and hideDelayed hides it again after
 * 3.7 seconds unless the pending hide is cancelled first.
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

public final class NightScrollHandle extends RelativeLayout implements ScrollHandle {
   /**
    * Persists across setPosition calls. Touch moves add it to the raw coordinate and setPosition
    * takes it off again.
    */
   public float scrollOffset;
   public boolean useAltPosition;
   public PDFView pdfView;
   public TextView pageNumberView;
   /**
    * Distance from the handle's edge to the finger at touch-down, which keeps the touched spot
    * under the finger while dragging.
    */
   public float dragOffset;
   public Handler handler;
   /**
    * Posted by hideDelayed and removed by setScroll and touch-down, so any new activity cancels a
    * scheduled hide.
    */
   public Runnable hideRunnable;
   public mainreadingdownload activity;

   public NightScrollHandle(mainreadingdownload context) {
      super(context);
      init(context, false);
   }


   /**
    * Starts invisible with a grey 13dp page label. The constructor always passes false for
    * useAltPosition.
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
    * Moves the handle to pos minus scrollOffset on the swipe axis, kept between 0 and the view
    * length less 70dp, and then updates scrollOffset. Infinite and NaN values are ignored. It
    * reads pdfView without a null check, so setupLayout must already have run.
    */
   private void setPosition(float pos) {
      if (!Float.isInfinite(pos) && !Float.isNaN(pos)) {
         PDFView pdfView = this.pdfView;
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

         // Derived from the handle's new position plus the previous offset, divided by the view
         // length and multiplied by the handle's length on that axis.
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
      // Uses the pdfView that setupLayout stored.
      this.pdfView.removeView(this);
   }
   @Override
   public final void hideDelayed() {
      // 3700 ms delay; removeCallbacks with the same runnable cancels it.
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
        background = ContextCompat.getDrawable(activity, R.drawable.nightscrollhandelr);
        width = 35;
        height = 70;
      } else {
        rule = this.useAltPosition ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM;
        background = ContextCompat.getDrawable(activity, R.drawable.nightscrollhandelrpaginated);
      }

      this.setBackground(background);
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.getDP(activity, width),Util.getDP(activity,height));
      lp.setMargins(0, 0, 0, 0);
      RelativeLayout.LayoutParams ntvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // centre the page number inside the handle
      ntvLp.addRule(CENTER_IN_PARENT, TRUE);
      this.addView(this.pageNumberView, ntvLp);
      lp.addRule(rule);
      parent.addView(this, lp);
      // Stored after the handle is added, so setScroll positions nothing before this call.
      this.pdfView = parent;
   }
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Only drags when a laid-out document with pages exists and documentFitsView() is false.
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
               // Grip point: the raw coordinate on the swipe axis minus the handle's current edge.
               this.dragOffset = pdfView.isSwipeVertical() ? event.getRawY() - this.getY() : event.getRawX() - this.getX();
               // falls through to move the handle
            case MotionEvent.ACTION_MOVE:
               if (pdfView.isSwipeVertical()) {
                  // The added scrollOffset is removed inside setPosition, so the handle edge
                  // follows the finger minus dragOffset.
                  this.setPosition(event.getRawY() - this.dragOffset + this.scrollOffset);
                  // With false as the second argument, PDFView scrolls the document without
                  // repositioning the handle the finger is holding.
                  this.pdfView.setPositionOffset(this.scrollOffset / (float) this.getHeight(), false);
               } else {
                  this.setPosition(event.getRawX() - this.dragOffset + this.scrollOffset);
                  this.pdfView.setPositionOffset(this.scrollOffset / (float) this.getWidth(), false);
               }
               return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
               // Releasing starts the hide countdown and snaps the document to a page.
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
      // setText runs only when the page number differs from the label.
      if (!this.pageNumberView.getText().equals(text)) {
         this.pageNumberView.setText(text);
      }
   }


   public void setTextColor(int color) {
      this.pageNumberView.setTextColor(color);
   }

   public void setTextSize(int size) {
      // Uses dip, not sp, so the user's font scale does not change the 13dp label.
      this.pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
   }
}
