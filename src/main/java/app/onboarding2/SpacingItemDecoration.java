/*
 * Gives every row in a RecyclerView a top inset and equal left and right insets, computed by c_2.k
 * from 8 and 16. The bottom is not set here, so the gap between rows comes only from each row's
 * top offset.
 */
package app.onboarding2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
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
