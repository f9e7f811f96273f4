/*
 * Adds a fixed gap to the right of every item in a RecyclerView, sized from the dp2 dimension
 * resource.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import kotlin.jvm.internal.Intrinsics;

public final class RightSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public RightSpacingItemDecoration(final Context context) {
        // getDimensionPixelSize rounds to whole pixels, and the value is read once here rather
        // than on each layout pass.
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dp2);
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only right is set. RecyclerView clears outRect to zero before each call, so the other
        // sides stay zero, and the last item gets the gap too.
        outRect.right = spacing;
    }
}
