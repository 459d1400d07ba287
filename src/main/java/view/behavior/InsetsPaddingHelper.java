/*
 * Sets a view's height to targetHeight plus insets.a.f(7).b and its top padding to paddingTop plus
 * that same value. The stored bases stay fixed, so repeated calls do not accumulate.
 */
package view.behavior;

import P.g0_2;
import P.o_2;

import android.view.View;
import android.view.ViewGroup;

/**
 * A utility helper class to manage a view's various offsets.
 */
public final class InsetsPaddingHelper implements o_2 {

  public final View view;
  public int paddingTop;
  public int targetHeight;

  public InsetsPaddingHelper(View view) {
    this.view = view;
  }

  public InsetsPaddingHelper(View view, int targetHeight, int paddingTop) {
    this.view = view;
    this.targetHeight = targetHeight;
    this.paddingTop = paddingTop;
  }

  @Override
  public g0_2 v(View v, g0_2 insets) {
    int topInset = insets.a.f(7).b;
    View targetView = this.view;

    int targetHeight = this.targetHeight;
    // A negative targetHeight leaves the height alone. For example, targetHeight 56, paddingTop 8
    // and an inset of 24 give height 80 and top padding 32.
    if (targetHeight >= 0) {
      ViewGroup.LayoutParams lp = targetView.getLayoutParams();
      lp.height = targetHeight + topInset;
      targetView.setLayoutParams(targetView.getLayoutParams());
    }
    targetView.setPadding(targetView.getPaddingLeft(), paddingTop + topInset, targetView.getPaddingRight(), targetView.getPaddingBottom());

    return insets;
  }
}
