/*
 * Adds a left gap before every RecyclerView item except the first, so items sit apart with no gap
 * at the leading edge.
 */
package app.createpage.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition gives -1 for a view that is being removed, so that view gets no
        // offset, just like position 0.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            // Only the left side is set; the other sides of rect stay as passed in.
            rect.left = c_2.k(8);
        }
    }

}
