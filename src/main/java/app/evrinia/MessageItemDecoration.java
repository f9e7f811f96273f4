package app.evrinia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

/**
 * Adds 16 dp on each side and 24 dp below every item. Nothing is added above.
 */
public final class MessageItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        io.sentry.util.a.p(rect, "outRect");
        io.sentry.util.a.p(view, "view");
        io.sentry.util.a.p(recyclerView, "parent");
        io.sentry.util.a.p(state, "state");
        rect.left = c_2.k(16);
        rect.right = c_2.k(16);
        rect.bottom = c_2.k(24);
    }
}
