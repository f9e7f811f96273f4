/*
 * Gives every RecyclerView item a top offset and matching left and right offsets, never writing
 * the bottom, so spacing appears only above and beside each item.
 */
package app.choice;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public ItemSpacingDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        final int topMargin = 8;
        final int horizontalMargin = 16;

        // The top takes the helper's result for 8, and both sides take its result for 16, so left
        // and right always match.
        outRect.top = com.bumptech.glide.c_2.k(topMargin);

        outRect.left = com.bumptech.glide.c_2.k(horizontalMargin);
        outRect.right = com.bumptech.glide.c_2.k(horizontalMargin);
    }
}
