/*
 * Gives every list item a top inset computed from 8 and equal left and right insets computed from
 * 16. The bottom inset is not set here, so it keeps the value RecyclerView passes in.
 */
package app.audience;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        rect.top = com.bumptech.glide.c_2.k(8);
        rect.left = com.bumptech.glide.c_2.k(16);
        rect.right = com.bumptech.glide.c_2.k(16);
    }
}
