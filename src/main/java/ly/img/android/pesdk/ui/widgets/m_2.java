/*
 * Drives the view's height from interpolatedTime: mode 0 grows it from 0 toward c and ends at
 * WRAP_CONTENT, any other mode shrinks it from c toward 0 and ends by setting the view GONE.
 */
package ly.img.android.pesdk.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animator class for expandable views collapse and expand animations.
 * Mode 0 expands the view, any other mode collapses it.
 */
public final class m_2 extends Animation {
  public final int b;
  public final ExpandableView d;
  public final int c;

  public m_2(final ExpandableView view, final int initialHeight, final int mode) {
    b = mode;
    d = view;
    c = initialHeight;
  }

  @Override public final void applyTransformation(final float interpolatedTime,
      final Transformation transformation) {
    switch (b) {
      case 0:
        if (interpolatedTime == 1) {
          d.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
          d.setHeight((int) (c * interpolatedTime));
        }
        return;
      default:
        if (interpolatedTime == 1) {
          d.setVisibility(View.GONE);
        } else {
          // With c = 200 at time 0.25 the height is 200 - 50 = 150; the int cast truncates, so
          // fractional pixels are dropped.
          d.setHeight(c - (int) (c * interpolatedTime));
        }
        return;
    }
  }

  @Override public final boolean willChangeBounds() {
    return true;
  }
}
