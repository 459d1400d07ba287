// Stand-in for RecyclerView's horizontal and vertical OrientationHelper under an invented name (no
// artifact has it). The stand-in LayoutManager has no size, padding or children, so every
// measurement is 0.
package layout;

import android.view.View;

import app.emoji.OrientationHelper;

public class LinearOrientationHelper extends OrientationHelper {
    public final int orientation;

    public LinearOrientationHelper(LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public int getChildStart(View view) {
        return 0;
    }

    @Override
    public int getClientSize() {
        return 0;
    }

    @Override
    public int getDecoratedEnd(View view) {
        return 0;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        return 0;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        return 0;
    }

    @Override
    public int getEnd() {
        return 0;
    }

    @Override
    public int getEndAfterPadding() {
        return 0;
    }

    @Override
    public int getEndPadding() {
        return 0;
    }

    /**
     * Gives 0 (UNSPECIFIED); RecyclerView's helper gives the manager's width or height mode.
     */
    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getStartAfterPadding() {
        return 0;
    }

    @Override
    public int getTotalSpace() {
        return 0;
    }

    /**
     * Moves nothing, where RecyclerView's helper offsets every child along its orientation.
     */
    @Override
    public void offsetChildren(int amount) {
    }

    @Override
    public int getDecoratedStart(View view) {
        return 0;
    }

    @Override
    public int getTransformedEnd(View view) {
        return 0;
    }
}
