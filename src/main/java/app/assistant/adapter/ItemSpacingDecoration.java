/*
 * RecyclerView decoration that sets each row's offsets by its adapter position, passing every
 * amount through c_2.k before storing it in outRect.
 */
package app.assistant.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adds a larger top offset to the first item, a bottom offset to the last item
     * and the same side offsets to every item.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int itemPosition = parent.getChildAdapterPosition(view);
        // Position 0 gets only the 24 top offset, so in a one-item list that row gets no bottom
        // offset even though it is also the last.
        if (itemPosition == 0) {
            outRect.top = c_2.k(24);
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Without an adapter no row counts as last, so such rows get only the 8 top offset.
            boolean isLastItem = adapter != null && itemPosition == adapter.getItemCount() - 1;
            if (isLastItem) {
                outRect.top = c_2.k(8);
                outRect.bottom = c_2.k(16);
            } else {
                outRect.top = c_2.k(8);
            }
        }

        outRect.left = c_2.k(16);
        outRect.right = c_2.k(16);
    }
}
