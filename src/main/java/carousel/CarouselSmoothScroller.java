/*
 * A smooth scroller with two behaviours chosen by mode. In mode 0 the owner is a
 * CarouselLayoutManager, and the distance and direction hooks return 0 and null. In mode 1 the
 * owner is a PageSnapper: scrolling is slower per pixel, each scroll's time is capped, and a found
 * target is scrolled by the snapper's final snap distance. Any hook not overridden for the current
 * mode defers to ListSmoothScroller.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.ListSmoothScroller;
import recycler.PageSnapper;
import recycler.ScrollAction;

public final class CarouselSmoothScroller extends ListSmoothScroller {
   public final Object owner;
   public final int mode;

   public CarouselSmoothScroller(Object owner, Context context, int type) {
      super(context);
      this.mode = type;
      this.owner = owner;
   }

   @Override
   public int dxToMakeVisible(View view, int snapPreference) {
      switch (mode) {
      case 0:
         ((CarouselLayoutManager)owner).getClass();
         return 0;
      default:
         return super.dxToMakeVisible(view, snapPreference);
      }
   }

   @Override
   public int dyToMakeVisible(View view, int snapPreference) {
      switch (mode) {
      case 0:
         ((CarouselLayoutManager)owner).getClass();
         return 0;
      default:
         return super.dyToMakeVisible(view, snapPreference);
      }
   }

   @Override
   public float speedPerPixel(DisplayMetrics displayMetrics) {
      switch (mode) {
      case 1:
         // For example, a densityDpi of 160 gives 100 / 160 = 0.625 per pixel.
         return 100f / displayMetrics.densityDpi;
      default:
         return super.speedPerPixel(displayMetrics);
      }
   }

   @Override
   public int timeForScrolling(int distance) {
      switch (mode) {
      case 1:
         // Because of this cap, no distance takes longer than 100 in this mode.
         return Math.min(100, super.timeForScrolling(distance));
      default:
         return super.timeForScrolling(distance);
      }
   }

   @Override
   public PointF scrollVectorForPosition(int targetPosition) {
      switch (mode) {
      case 0:
         ((CarouselLayoutManager)owner).getClass();
         return null;
      default:
         return super.scrollVectorForPosition(targetPosition);
      }
   }

   @Override
   public void onTargetFound(View targetView, ScrollAction action) {
      switch (mode) {
      case 1:
         PageSnapper snapHelper = (PageSnapper)owner;
         int[] snapDistances = snapHelper.distanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), targetView);
         int horizontalDistance = snapDistances[0];
         int verticalDistance = snapDistances[1];
         // Uses the longer axis of the snap distance; for example, (300, -40) gives 300. The
         // capped time of at most 100 is divided by 0.3356 and rounded up, giving at most 298.
         int time = (int)Math.ceil(timeForScrolling(Math.max(Math.abs(horizontalDistance), Math.abs(verticalDistance))) / 0.3356);
         // A time of zero leaves the action untouched, so no new scroll is set for this target.
         if (time > 0) {
            DecelerateInterpolator interpolator = decelerateInterpolator;
            action.dx = horizontalDistance;
            action.dy = verticalDistance;
            action.duration = time;
            action.interpolator = interpolator;
            action.changed = true;
         }
         break;
      default:
         super.onTargetFound(targetView, action);
         break;
      }
   }
}
