package view.behavior;

import P.I_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

/**
 * A {@link C.a_2} that lays out its child and then re-applies the child's recorded top and
 * left positions through an {@link InsetsPaddingHelper}.
 */
public abstract class ViewOffsetBehavior extends C.a_2 {
  public InsetsPaddingHelper viewHelper;

  /**
   * Lays out first, then stores the child's top in targetHeight and its left in paddingTop. It
   * then offsets the child by its current position minus those stored values.
   */
  @Override
  public boolean k(CoordinatorLayout parent, View child, int layoutDirection) {
    // First let lay the child out
    layoutChild(parent, child, layoutDirection);

    // Created once and bound to the first child seen. Later layouts reuse it with that view.
    if (viewHelper == null) {
      viewHelper = new InsetsPaddingHelper(child);
    }

    InsetsPaddingHelper helper = viewHelper;
    View view = helper.view;
    helper.targetHeight = view.getTop();
    helper.paddingTop = view.getLeft();

    InsetsPaddingHelper current = viewHelper;
    View target = current.view;
    int offsetTop = 0 - (target.getTop() - current.targetHeight);
    WeakHashMap animatorMap = I_2.a;
    target.offsetTopAndBottom(offsetTop);
    target.offsetLeftAndRight(0 - (target.getLeft() - current.paddingTop));

    return true;
  }

  /**
   * Lay out the child with the given parent.
   * Subclasses can override to add their own behavior.
   */
  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // Default layout hands the child to the parent's q with the layout direction.
    parent.q(child, layoutDirection);
  }
}
