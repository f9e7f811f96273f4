/*
 * RecyclerView decoration that adds a right-hand gap after every item except the adapter's last
 * one.
 */
package app.media.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter the item counts as not last and still gets the gap; with 5 items only
        // position 4 gets none.
        boolean isLast = adapter != null && itemPosition == adapter.getItemCount() - 1;
        if (!isLast) {
            // Only the right edge is written.
            outRect.right = com.bumptech.glide.c_2.k(16);
        }
    }
}
