/*
 * Watches a view's layout bounds. When any edge moves, it posts a CarouselRelayoutTask of type 1
 * for the carousel layout manager to the view's message queue.
 */
package carousel;

import tasks.CarouselRelayoutTask;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
   public final CarouselLayoutManager layoutManager;

   public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
      super();
      this.layoutManager = layoutManager;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // A layout pass with unchanged bounds posts nothing, so repeated passes don't queue
      // redundant tasks.
      if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
         // Posting runs the task after the current layout pass instead of inside this callback.
         view.post(new CarouselRelayoutTask(1, this.layoutManager));
      }
   }
}
