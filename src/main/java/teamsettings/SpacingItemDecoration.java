/*
 * Gives every RecyclerView item the same horizontal padding on both sides and picks the top and
 * bottom padding by adapter position. The first item gets a smaller top gap and no bottom gap, the
 * last gets vertical spacing above and below, and the rest get spacing only above.
 */
package teamsettings;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing = com.bumptech.glide.c_2.k(16);
    public final int verticalSpacing = com.bumptech.glide.c_2.k(12);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // This is the index of the last item, using the child count when no adapter is set. With
        // one item, position 0 matches the first branch, so that item gets no bottom gap.
        int itemCount = (adapter != null ? adapter.getItemCount() : recyclerView.getChildCount()) - 1;
        if (childAdapterPosition == 0) {
            rect.set(this.horizontalSpacing, com.bumptech.glide.c_2.k(6), this.horizontalSpacing, 0);
        } else if (childAdapterPosition == itemCount) {
            rect.set(this.horizontalSpacing, this.verticalSpacing, this.horizontalSpacing, this.verticalSpacing);
        } else {
            rect.set(this.horizontalSpacing, this.verticalSpacing, this.horizontalSpacing, 0);
        }
    }
}
