/*
 * Draws a guide line on the canvas for each entry in keylines, in a colour mixed from magenta and
 * blue, with a stroke width taken from a dimension resource. The direction of the line depends on
 * what the carousel manager's A0() returns: true gives a vertical line at x = 0 and false gives a
 * horizontal line at y = 0. Both ends of the line come from the manager's CarouselKeyline q, whose
 * mode decides which of the manager's values bound the line.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import colors.ColorCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ListDecoration;
import recycler.ListLayoutManager;

public final class CarouselGuideDecoration extends ListDecoration {
   public final Paint guidePaint = new Paint();
   public final List keylines = Collections.unmodifiableList(new ArrayList<>());

   public CarouselGuideDecoration() {
      guidePaint.setStrokeWidth(5.0F);
      guidePaint.setColor(-65281);
   }

   @Override
   public final void draw(Canvas canvas, RecyclerView parent) {
      Paint paint = this.guidePaint;
      // Every draw overwrites the 5-pixel width set in the constructor, so the resource dimension
      // is the width actually used.
      paint.setStrokeWidth(parent.getResources().getDimension(2131099898));
      for (DebugKeyline keyline : (List<DebugKeyline>) keylines) {
         // Throws NullPointerException before any drawing if the list holds a null entry.
         keyline.getClass();
         ThreadLocal buffers = ColorCache.buffers;
         // blends the guide colour between magenta and blue
         float weight = 1.0F - 0.0F;
         // With weight 1, each channel is the magenta channel times 1 plus the blue channel times
         // 0. That gives alpha 255, red 255, green 0 and blue 255, so the paint is pure magenta.
         float startAlpha = Color.alpha(-65281) * weight;
         float alpha = Color.alpha(-16776961) * 0.0F + startAlpha;
         float startRed = Color.red(-65281) * weight;
         float red = Color.red(-16776961) * 0.0F + startRed;
         float startGreen = Color.green(-65281) * weight;
         float green = Color.green(-16776961) * 0.0F + startGreen;
         float startBlue = Color.blue(-65281) * weight;
         paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + startBlue)));
         float start;
         // The layout manager is cast again at each use, so a parent with any other manager type
         // fails here with ClassCastException.
         if (((CarouselLayoutManager)parent.getLayoutManager()).A0()) {
            CarouselKeyline topHelper = ((CarouselLayoutManager)parent.getLayoutManager()).q;
            int top = 0;
            // Mode 0 starts the line at 0, and any other mode starts it at the manager's G().
            switch (topHelper.mode) {
            case 0:
               break;
            default:
               top = topHelper.layoutManager.G();
            }
            start = (float)top;
            CarouselKeyline bottomHelper = ((CarouselLayoutManager)parent.getLayoutManager()).q;
            int bottom;
            // Mode 0 ends the line at the manager's o, and other modes end it at o minus D(); for
            // example, o = 800 and D() = 40 give 760.
            switch (bottomHelper.mode) {
            case 0:
               bottom = bottomHelper.layoutManager.o;
               break;
            default:
               ListLayoutManager manager = bottomHelper.layoutManager;
               bottom = manager.o - manager.D();
            }

            canvas.drawLine(0.0F, start, 0.0F, (float)bottom, paint);
         } else {
            CarouselKeyline leftHelper = ((CarouselLayoutManager)parent.getLayoutManager()).q;
            int left;
            // The roles are swapped here: mode 0 uses E() as the start and n minus F() as the end,
            // while other modes span 0 to n.
            switch (leftHelper.mode) {
            case 0:
               left = leftHelper.layoutManager.E();
               break;
            default:
               left = 0;
            }

            start = (float)left;
            CarouselKeyline rightHelper = ((CarouselLayoutManager)parent.getLayoutManager()).q;
            int right;
            switch (rightHelper.mode) {
            case 0:
               ListLayoutManager manager = rightHelper.layoutManager;
               right = manager.n - manager.F();
               break;
            default:
               right = rightHelper.layoutManager.n;
            }

            canvas.drawLine(start, 0.0F, (float)right, 0.0F, paint);
         }
      }
   }
}
