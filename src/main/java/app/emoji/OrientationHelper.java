/*
 * Base for helpers that answer layout measurement questions along one axis, with two ways to build
 * one. The LayoutManager constructor sets startAfterPadding to the Integer.MIN_VALUE sentinel and
 * uses a Rect, while the Listener constructor starts it at 0 and uses a StateEvent. host holds
 * whichever object was passed.
 */
package app.emoji;

import android.graphics.Rect;
import android.view.View;

import layout.LayoutManager;
import layout.LinearOrientationHelper;

public abstract class OrientationHelper {
    public final Object host;
    public final Object tmpRect;
    public int startAfterPadding;

    public OrientationHelper(LayoutManager layoutManager) {
        this.startAfterPadding = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.host = layoutManager;
    }

    public abstract int getChildStart(View view);

    public abstract int getClientSize();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    /**
     * Only orientation 0 or 1 is accepted, and each returns a LinearOrientationHelper with that
     * value. Any other value throws IllegalArgumentException.
     */
    public static OrientationHelper createOrientationHelper(LayoutManager layoutManager, int i) {
        if (i == 0) {
            return new LinearOrientationHelper(layoutManager, 0);
        }
        if (i == 1) {
            return new LinearOrientationHelper(layoutManager, 1);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public int getTotalSpaceChange() {
        // Example: startAfterPadding 100 and a client size of 130 give 30. While the field still
        // holds the sentinel, the result is 0 and getClientSize is not called.
        return Integer.MIN_VALUE == this.startAfterPadding ? 0 : getClientSize() - this.startAfterPadding;
    }

    public abstract void offsetChildren(int i);

    public OrientationHelper(Listener listener) {
        this.startAfterPadding = 0;
        this.tmpRect = new StateEvent();
        this.host = listener;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getTransformedEnd(View view);
}
