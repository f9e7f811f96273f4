package app.media.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1_2;
import androidx.recyclerview.widget.l2_2;
import androidx.recyclerview.widget.s1_2;

/**
 * Adds 16 units of right spacing after every item except the last.
 */
public final class ItemSpacingDecoration extends s1_2 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, l2_2 state) {
        io.sentry.util.a.p(outRect, "outRect");
        io.sentry.util.a.p(view, "view");
        io.sentry.util.a.p(parent, "parent");
        io.sentry.util.a.p(state, "state");

        int itemPosition = parent.getChildAdapterPosition(view);
        k1_2 adapter = parent.getAdapter();
        // If there is no adapter, or the position is NO_POSITION (-1), the item counts as not last
        // and still gets spacing.
        boolean isLast = adapter != null && itemPosition == adapter.getItemCount() - 1;
        if (!isLast) {
            outRect.right = com.bumptech.glide.c_2.k(16);
        }
    }
}
