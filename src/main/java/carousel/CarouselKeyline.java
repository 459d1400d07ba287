/*
 * Holds a carousel layout manager, a mode and an index derived from that mode, and reports a
 * scroll offset that depends on the mode.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeyline {
   public final int index;

   public int mode;
   public CarouselLayoutManager layoutManager;

   public CarouselKeyline(int index) {
      this.index = index;
   }

   public CarouselKeyline(CarouselLayoutManager layoutManager, int mode) {
      // the index is the opposite of the mode
      this(mode == 1 ? 0 : 1);
      this.mode = mode;
      this.layoutManager = layoutManager;
   }

   /**
    * Mode 0 always gives 0; other modes give the manager's n when B0() is true and 0 otherwise.
    */
   public final int getScrollOffset() {
      int offset = 0;
      switch (mode) {
      case 0:
         return 0;
      default:
         CarouselLayoutManager manager = layoutManager;
         if (manager.B0()) {
            offset = manager.n;
         }

         return offset;
      }
   }
}
