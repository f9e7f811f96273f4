package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

/**
 * Adds a fixed right gap after every cell.
 */
public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration2(final Context context) {
        // Read once in pixels for the current display density.
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dp2);
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        io.sentry.util.a.p(outRect, "outRect");
        io.sentry.util.a.p(view, "view");
        io.sentry.util.a.p(parent, "parent");
        io.sentry.util.a.p(state, "state");
        // Only the right side is set; other sides keep whatever the outRect held.
        outRect.right = spacing;
    }
}
