package ly.img.android.pesdk.ui.widgets;

import android.content.Context;

import app.evrinia.ScrollSpeedSmoothScroller;

/**
 * A simple smooth scroller centering an item to the center of its box.
 */
public final class n_2 extends ScrollSpeedSmoothScroller {

  public n_2(final Context context) {
    super(context, 1);
  }

  @Override public final int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart,
      final int boxEnd, final int snapPreference) {
    // Focus center of child and center of parent
    // and return difference.
    final int childCenter = viewStart + ((viewEnd - viewStart) / 2);
    // For example, a view from 10 to 50 has center 30 and a box from 0 to 100 has center 50, so
    // the result is 20. snapPreference is ignored.
    final int boxCenter = boxStart + ((boxEnd - boxStart) / 2);
    return boxCenter - childCenter;
  }
}
