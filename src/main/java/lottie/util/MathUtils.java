/*
 * Static helpers for adding points, clamping, a truncating modulo, interpolation through g_2.h and
 * key path matching.
 */
package lottie.util;

import D0.l_2;

import G0.e_2;

import android.graphics.PointF;

import androidx.datastore.preferences.protobuf.g_2;

import java.util.ArrayList;

/**
 * Point, clamping, interpolation and key path helpers.
 */
public abstract class MathUtils {

  public static final PointF tmpPoint = new PointF();

  public static PointF addPoints(PointF p1, PointF p2) {
    return new PointF(p1.x + p2.x, p1.y + p2.y);
  }

  public static float clampValue(float val, float min, float max) {
    return Math.max(min, Math.min(max, val));
  }

  public static int floorMod(float x, float y) {
    // Both arguments are truncated to int, and the result takes the divisor's sign. For example, x
    // -7.5 and y 3 give -7 % 3 = -1, then 2. A y strictly between -1 and 1 throws
    // ArithmeticException.
    int mod = (int) x % (int) y;
    if (!((mod ^ (int) y) >= 0) && mod != 0) {
      mod += (int) y;
    }
    return mod;
  }

  public static float lerpValue(float start, float end, float pct) {
    return g_2.h(end, start, pct, start);
  }


  public static void collectMatchingKeys(
          e_2 keyPath, int depth, ArrayList accumulator, e_2 resolvedKeyPath, l_2 key) {
    // On a match, adds to accumulator a path built from resolvedKeyPath plus the key's name, with
    // its b set to the key.
    if (keyPath.a(key.getName(), depth)) {
      String name = key.getName();
      e_2 newKeyPath = new e_2(resolvedKeyPath);
      newKeyPath.a.add(name);
      e_2 fullyResolvedKeyPath = new e_2(newKeyPath);
      fullyResolvedKeyPath.b = key;
      accumulator.add(fullyResolvedKeyPath);
    }
  }
}
