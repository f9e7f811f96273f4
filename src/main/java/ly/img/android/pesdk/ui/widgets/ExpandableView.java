/*
 * Layout that starts hidden and changes its height by starting an m_2 animation built with the
 * measured height and a flag of 0 or 1. expand measures the wrapped height at the parent's width,
 * sets the height to 1 px, shows the view and starts the animation, while contract starts one from
 * the current measured height. setHeight writes the layout height and requests layout across the
 * whole subtree.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ui.animation.AnimationRunnable;

public class ExpandableView extends RelativeLayout {

  /**
   * Depth-first: every descendant requests layout before the view itself.
   */
  public static void requestLayoutRecursively(View view) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int a = 0; a < group.getChildCount(); a += 1) {
        requestLayoutRecursively(group.getChildAt(a));
      }
    }

    view.requestLayout();
  }

  public ExpandableView(Context context, AttributeSet attrs) {
    super(context, attrs,0);
    setVisibility(GONE);
    // The AnimationRunnable is queued on the view's message queue, so it runs after construction
    // has finished.
    post(new AnimationRunnable(this, 5));
  }

  public void setHeight(int newHeight) {
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    // A height of 0 is stored as 1 px, so setHeight(0) leaves a 1 px view.
    layoutParams.height = newHeight == 0 ? 1 : newHeight;
    setLayoutParams(layoutParams);

    requestLayoutRecursively(this);
  }

  /** Shows the view and grows it from 1 px to its wrapped height. */
  public void expand() {
    View parent = (View) getParent();
    // The width is exact, taken from the parent or, with no parent, from the view itself; the
    // unspecified height makes the measured height the full content height.
    measure(MeasureSpec.makeMeasureSpec(parent != null ? parent.getWidth() : getWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    final m_2 animation = new m_2(this, getMeasuredHeight(), 0);
    animation.setDuration(300);
    // The measured height was already captured by the animation before this 1 px height is set.
    setHeight(1);
    setVisibility(VISIBLE);
    startAnimation(animation);
  }

  /** Shrinks the view from its height to nothing, then hides it. */
  public void contract() {
    final m_2 animation = new m_2(this, getMeasuredHeight(), 1);
    animation.setDuration(300);
    startAnimation(animation);
  }
}
