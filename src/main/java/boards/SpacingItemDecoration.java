/*
 * Spaces board rows: every row gets top, left and right offsets from c_2.k of 12, 16 and 16, and
 * only the last row also gets a bottom offset.
 */
package boards;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        rect.top = com.bumptech.glide.c_2.k(12);
        rect.left = com.bumptech.glide.c_2.k(16);
        rect.right = com.bumptech.glide.c_2.k(16);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int i;
        // Without an adapter, the visible child count stands in for the item count.
        if (adapter != null) {
            i = adapter.getItemCount();
        } else {
            i = recyclerView.getChildCount();
        }
        // With 5 items, position 4 gets c_2.k(12) at the bottom and positions 0 to 3 get 0.
        rect.bottom = childAdapterPosition == i - 1 ? com.bumptech.glide.c_2.k(12) : 0;
    }
}
