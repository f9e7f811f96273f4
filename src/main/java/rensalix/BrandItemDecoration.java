/*
 * Gives every item the same spacing: a top offset of c_2.k(8) and c_2.k(16) on the left and right,
 * with no offset at the top that depends on position and no bottom value set.
 */
package rensalix;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BrandItemDecoration extends RecyclerView.ItemDecoration {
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
