/*
 * Trims a Path in place to a fractional range, shifted by an offset and wrapping across the path's
 * end. The trimming uses a static PathMeasure and scratch Path objects shared by every call. Also
 * closes Closeables while dropping checked exceptions, estimates a matrix's scale and caches the
 * system display density.
 */
package lottie.util;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

/** Path trimming, matrix scale and display density helpers. */
public abstract class PathUtils {

  public static final PathMeasure pathMeasure = new PathMeasure();
  public static final Path tmpSegment = new Path();
  public static final Path tmpSegmentExtra = new Path();
  public static final float[] tmpPoints = new float[4];
  public static final float SQRT2 = (float) Math.sqrt(2);
  public static float displayDensity = -1f;


  public static void trimPath(Path path, float start, float end, float offset) {
    pathMeasure.setPath(path, false);

    float len = pathMeasure.getLength();
    // A start of 1 with an end of 0 leaves the path as it is.
    if (start == 1f && end == 0f) {
      a.a_2.h();
      return;
    }
    // Nothing to trim for very short paths or a full-length trim
    if (len < 1f || Math.abs((end - start) - 1) < .01) {
      a.a_2.h();
      return;
    }
    // Fractions become lengths, ordered low to high, then shifted. For example, len 100, start
    // 0.8, end 0.2 and offset 0.5 give 20..80, then 70..130.
    start = len * start;
    end = len * end;
    float newStart = Math.min(start, end);
    float newEnd = Math.max(start, end);

    float offsetLen = len * offset;
    newStart += offsetLen;
    newEnd += offsetLen;

    // If the trim values are greater than 1.0, that means that they wrap around the end of the
    // path.
    // Adjust the segment to be contained within the bounds of the path.
    if (newStart >= len && newEnd >= len) {
      // floorMod truncates to int, so 130.5..150 with len 100 becomes 30..50.
      newStart = MathUtils.floorMod(newStart, len);
      newEnd = MathUtils.floorMod(newEnd, len);
    }

    if (newStart < 0) {
      newStart = MathUtils.floorMod(newStart, len);
    }
    if (newEnd < 0) {
      newEnd = MathUtils.floorMod(newEnd, len);
    }
    if (newStart == newEnd) {
      path.reset();
      a.a_2.h();
      return;
    }

    // A range that wraps the other way gets a negative start: with len 100, 90..10 becomes
    // -10..10.
    if (newStart >= newEnd) {
      newStart -= len;
    }

    tmpSegment.reset();
    pathMeasure.getSegment(newStart, newEnd, tmpSegment, true);
    // getSegment clamps to 0..len, so the part past either end is fetched again and appended.
    // 70..130 gives 70..100 plus 0..30, and -10..10 gives 0..10 plus 90..100.
    if (newEnd > len) {
      tmpSegmentExtra.reset();
      pathMeasure.getSegment(0, newEnd % len, tmpSegmentExtra, true);
      tmpSegment.addPath(tmpSegmentExtra);
    } else if (newStart < 0) {
      tmpSegmentExtra.reset();
      pathMeasure.getSegment(len + newStart, len, tmpSegmentExtra, true);
      tmpSegment.addPath(tmpSegmentExtra);
    }

    path.set(tmpSegment);
    a.a_2.h();
  }

  public static void closeQuietly(Closeable closeable) {
    // Null is ignored; runtime exceptions from close propagate, while checked ones are dropped.
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

    /**
     * The segment from (0,0) to (√2,√2) has length 2, so half the mapped length is the scale; a
     * uniform scale of 3 returns 3.
     */
    public static float getMatrixScale(Matrix matrix) {
    tmpPoints[0] = 0;
    tmpPoints[1] = 0;
    tmpPoints[2] = SQRT2;
    tmpPoints[3] = SQRT2;
    matrix.mapPoints(tmpPoints);
    float dx = tmpPoints[2] - tmpPoints[0];
    float dy = tmpPoints[3] - tmpPoints[1];
    float magnitude = (float) Math.hypot(dx, dy);
    return magnitude / 2;
  }

  public static float getDisplayDensity() {
    // A value of -1 marks the density as not yet read.
    if (displayDensity == -1f) {
      displayDensity = Resources.getSystem().getDisplayMetrics().density;
    }
    return displayDensity;
  }
}
