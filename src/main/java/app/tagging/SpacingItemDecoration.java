/*
 * Item decoration that gives every row left and right offsets of c_2.k(16). The top offset is
 * c_2.k(16), except for adapter position 0, which gets c_2.k(8).
 */
package app.tagging;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        // A view being removed reports NO_POSITION (-1) and so gets the larger top offset.
        outRect.top = parent.getChildAdapterPosition(view) == 0
                ? c_2.k(8)
                : c_2.k(16);
        outRect.left = c_2.k(16);
        outRect.right = c_2.k(16);
    }
}
