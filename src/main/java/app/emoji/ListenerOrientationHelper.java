/*
 * Wraps a Listener in the OrientationHelper shape using the Listener constructor, which starts
 * startAfterPadding at 0 and uses a StateEvent for tmpRect. Every layout query and offsetChildren
 * throws UnsupportedOperationException, so the object is only useful for holding the listener in
 * host.
 */
package app.emoji;

import android.view.View;

import mapping.Mapper;

public final class ListenerOrientationHelper extends OrientationHelper {
    /**
     * A single shared Mapper, created with 14 when the class loads.
     */
    public static final Mapper DEFAULT_KEY = new Mapper(14);

    public ListenerOrientationHelper(Listener listener) {
        super(listener);
    }

    // This helper only carries the loader; layout measurements are not available.
    @Override
    public int getChildStart(View view) {
        // getTotalSpaceChange is not overridden, but it also throws here: startAfterPadding is 0
        // rather than the sentinel, so it calls getClientSize.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getClientSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getDecoratedEnd(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getEndAfterPadding() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getEndPadding() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMode() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getStartAfterPadding() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getTotalSpace() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void offsetChildren(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getDecoratedStart(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getTransformedEnd(View view) {
        throw new UnsupportedOperationException();
    }
}
