/*
 * Pads each team list row equally on the left, top and right, and pads only the last row at the
 * bottom. It also hides the row's divider view on the last row and shows it on every other row.
 * Because visibility is set here, it is reapplied each time RecyclerView measures the offsets of a
 * row.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import kotlin.jvm.internal.Intrinsics;

public final class TeamListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Padding in pixels, used for every padded side.
     */
    public final int spacing = com.bumptech.glide.c_2.k(16);

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isLastItem;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // A view that is no longer bound gives NO_POSITION (-1), which matches the last index
        // below only when the count is 0.
        int adapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Index of the last item in the list
        int itemCount = (adapter != null ? adapter.getItemCount() : parent.getChildCount()) - 1;
        int space = this.spacing;
        // With 5 items the last index is 4, so only position 4 gets bottom padding. Earlier rows
        // get none below, so the gap between rows comes from the next row's top padding.
        if(adapterPosition == itemCount) {
            outRect.set(space, space, space, space);
        } else {
            outRect.set(space, space, space, 0);
        }
        View viewTeamDivider = view.findViewById(R.id.view_team_divider);
        Intrinsics.checkNotNullExpressionValue(viewTeamDivider, "findViewById(...)");
        boolean hideDivider = false;
        if (adapterPosition == itemCount) {
            isLastItem = true;
        } else {
            isLastItem = false;
        }
        if (isLastItem) {
            hideDivider = true;
        }
        viewTeamDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
    }
}
