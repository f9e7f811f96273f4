package rensalix;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around each brand row: 8 above, 16 on the left and 16 on the right, with the values
 * passed through the same converter.
 */
public final class BrandItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        io.sentry.util.a.p(rect, "outRect");
        io.sentry.util.a.p(view, "view");
        io.sentry.util.a.p(recyclerView, "parent");
        io.sentry.util.a.p(state, "state");
        rect.top = com.bumptech.glide.c_2.k(8);
        rect.left = com.bumptech.glide.c_2.k(16);
        rect.right = com.bumptech.glide.c_2.k(16);
    }
}
