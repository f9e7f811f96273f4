/*
 * RecyclerView decoration that puts a divider drawable under rows. It applies to rows of one view
 * type, or to every row when viewType is -1. getItemOffsets reserves the divider's intrinsic
 * height below each matching row. onDraw paints the divider into that reserved strip, so both
 * methods must apply the same rule. The last adapter item is decorated only when drawLast is set.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.utils.FlowUtils;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    // This is the View type that will show the decorations
    // If this is -1 all view types will get the divider.
    public final int viewType;
    /**
     * Used as both the left and the right inset in onDraw, cut to an int.
     */
    public final float insetStart;
    public final boolean drawLast;
    public final Drawable divider;

    public DividerDecoration(int viewType, float insetStart, Drawable divider, boolean drawLast) {
        this.viewType = viewType;
        this.insetStart = insetStart;
        this.divider = divider;
        this.drawLast = drawLast;
    }

    @Override
    public final void getItemOffsets(
        @NonNull Rect outRect,
        @NonNull View view,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state
    ) {
        // Holds the adapter position, not a count. It is NO_POSITION for a view with no adapter
        // position.
        final int childCount = parent.getChildAdapterPosition(view);
        // Without an adapter, the count of attached children stands in for the item count.
        final int itemCount = parent.getAdapter() != null
            ? parent.getAdapter().getItemCount()
            : parent.getChildCount();
        // The final adapter item keeps its gap only with drawLast; every other row reserves the
        // divider height when its view type matches.
        if (childCount == itemCount - 1) {
            // This local shadows the field and is null when the position is unknown or there is no
            // adapter.
            final Integer viewType = childCount != RecyclerView.NO_POSITION && parent.getAdapter() != null
                ? parent.getAdapter().getItemViewType(childCount)
                : null;
            // For example, with 5 items and drawLast false, position 4 gets an empty rect.
            if (drawLast && (
                this.viewType == -1 ||
                    (viewType != null && this.viewType == viewType)
            )) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.setEmpty();
            }
        } else if (this.viewType == -1 || (childCount != RecyclerView.NO_POSITION
            && parent.getAdapter() != null
            && this.viewType == parent.getAdapter().getItemViewType(childCount))) {
            // With viewType -1, even a view at NO_POSITION gets the offset.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }

    }

    @Override
    public final void onDraw(
        @NonNull Canvas c,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state
    ) {
        // The save and restore pair keeps the clip below from affecting later drawing on the
        // canvas.
        c.save();
        // left inset
        int insetStart = (int) this.insetStart;
        // right inset
        int insetEnd = (int) this.insetStart;

        // With clipToPadding, insets are measured from the padded edges and drawing is clipped to
        // the padded area. For example, width 1080, paddings 16 and insetStart 48 give left 64 and
        // right 1016.
        if (parent.getClipToPadding()) {
            insetStart += parent.getPaddingLeft();
            insetEnd = parent.getWidth() - parent.getPaddingRight() - insetEnd;
            c.clipRect(insetStart, parent.getPaddingTop(), insetEnd, parent.getHeight() - parent.getPaddingBottom());
        } else {
            // Without clipping to padding, insets are measured from the view's raw edges.
            insetEnd = parent.getWidth() - insetEnd;
        }

        // the final adapter item only gets a divider when drawLast is set
        final int itemCount = parent.getAdapter() != null
            ? parent.getAdapter().getItemCount()
            : parent.getChildCount();
        // Only attached children are drawn, not every adapter item.
        final int last = parent.getChildCount();
        for (int i = 0; i < last; i++) {
            final Rect bounds = new Rect();
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            final Integer adapterType = position != RecyclerView.NO_POSITION && parent.getAdapter() != null
                ? parent.getAdapter().getItemViewType(position)
                : null;
            // Same rule as getItemOffsets, so a divider is drawn only where space was reserved.
            if ((drawLast || position != itemCount - 1)
                && (viewType == -1 || (adapterType != null && viewType == adapterType))) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding translationY lets the divider move with a row while it is animating.
                final int bottom = bounds.bottom + FlowUtils.roundToInt(child.getTranslationY());
                // The divider fills the bottom intrinsic-height pixels of the decorated bounds,
                // which is the strip reserved in getItemOffsets.
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(insetStart, top, insetEnd, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }


}
