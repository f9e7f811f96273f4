/*
 * Sets item spacing for a RecyclerView: the first adapter position gets a top offset of c_2.k(8),
 * every other item c_2.k(16), and left and right get c_2.k(16).
 */
package app.diff;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTagItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition is 0 only for the first item, so only that row gets the smaller
        // top gap; bottom is never set.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = com.bumptech.glide.c_2.k(8);
        } else {
            rect.top = com.bumptech.glide.c_2.k(16);
        }
        rect.left = com.bumptech.glide.c_2.k(16);
        rect.right = com.bumptech.glide.c_2.k(16);
    }
}
