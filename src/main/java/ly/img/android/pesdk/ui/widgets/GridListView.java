/*
 * A vertical grid RecyclerView that picks its column count from the available width. The
 * constructor reads an optional column width from the first styleable attribute, starts with an
 * empty adapter, and installs the inner layout manager. On layout, that manager divides the padded
 * width by the column width and sets the span count once. The adapter is dropped when the view
 * leaves the window.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.ui.adapter.EmptyAdapter;

public class GridListView extends RecyclerView {

  public GridListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    TypedArray data;
    // -1 means no width was given, and the layout manager then falls back to 48dp.
    int columnWidth = -1;
    if (attrs != null) {
      data = context.getTheme().obtainStyledAttributes(attrs, com.symero.planyourgramScheduler.R.styleable.GridListView, 0, 0);
    } else {
      data = null;
    }
    if (data != null) {
      // Index 0 is the first attribute of the styleable, and a missing value yields -1.
      columnWidth = data.getDimensionPixelSize(0, -1);
      data.recycle();
    }

    setHasFixedSize(true);
    setAdapter(new EmptyAdapter());
    LinearLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), columnWidth);
    layoutManager.setOrientation(VERTICAL);
    setLayoutManager(layoutManager);
    // With no item animator, adapter updates redraw without animation.
    setItemAnimator(null);
  }

  @Override public void setAdapter(RecyclerView.Adapter adapter) {
    super.setAdapter(adapter);
  }

  @Override public final void onDetachedFromWindow() {
    setAdapter(null);
    super.onDetachedFromWindow();
  }

  public class GridAutofitLayoutManager extends GridLayoutManager {

    public int columnWidth;
    public boolean autoFitPending = true;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
      super(context, 1);

      // Zero or negative widths, including the -1 default, become 48dp, which is 144px at a
      // display density of 3.
      if (columnWidth <= 0) {
        columnWidth = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
      }

      if (columnWidth > 0 && columnWidth != this.columnWidth) {
        this.columnWidth = columnWidth;
        autoFitPending = true;
      }
    }

    @Override public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      final int width = getWidth();
      final int height = getHeight();
      // Runs only while a fit is pending and the view has a real size, so earlier layout passes
      // keep the current span count.
      if (autoFitPending && columnWidth > 0 && width > 0 && height > 0) {
        int totalWidth =
            getOrientation() == VERTICAL ? width - getPaddingRight() - getPaddingLeft()
                : height - getPaddingTop() - getPaddingBottom();
        // For example, width 1080 with 24px padding on each side gives 1032 / 144 = 7 columns, and
        // a space narrower than one column still yields 1.
        int spanCount = Math.max(1, totalWidth / columnWidth);
        // Fit as many columns of columnWidth as the available space allows.
        setSpanCount(spanCount);
        autoFitPending = false;
      }
      super.onLayoutChildren(recycler, state);
    }
  }
}
