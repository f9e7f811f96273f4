package app.createpage.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

/**
 * Puts 8 units of left spacing before every item except the first, so there is no leading gap.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        io.sentry.util.a.p(rect, "outRect");
        io.sentry.util.a.p(view, "view");
        io.sentry.util.a.p(recyclerView, "parent");
        io.sentry.util.a.p(state, "state");
        // Position 0 and NO_POSITION (-1) get no offset, and the rect is left as passed in.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            rect.left = c_2.k(8);
        }
    }

}
