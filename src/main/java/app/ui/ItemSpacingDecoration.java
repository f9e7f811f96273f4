/*
 * Sets RecyclerView item insets: left and right on every item, and top on every item after the
 * first, so vertical gaps fall only between items.
 */
package app.ui;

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

        // The first item (position 0) and views with no adapter position (a negative value) get no
        // top offset set here.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = com.bumptech.glide.c_2.k(12);
        }
        outRect.right = com.bumptech.glide.c_2.k(24);
        outRect.left = com.bumptech.glide.c_2.k(24);
    }
}
