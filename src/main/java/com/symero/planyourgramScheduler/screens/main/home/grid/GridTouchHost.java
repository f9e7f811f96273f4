package com.symero.planyourgramScheduler.screens.main.home.grid;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Lets the grid fragment attach or detach its touch helpers; only GridFragment may implement it.
 */
public interface GridTouchHost {
    /**
     * With z false, both helpers get null, which detaches them from any RecyclerView.
     */
    default void attachToRecyclerView(RecyclerView recyclerView, boolean z) {
        RecyclerView recyclerView2 = null;
        if (z) {
            recyclerView2 = recyclerView;
        }
        GridFragment gridFragment = (GridFragment) this;
        ItemTouchHelper draftTouchHelper = gridFragment.draftTouchHelper;
        if (draftTouchHelper != null) {
            draftTouchHelper.attachToRecyclerView(recyclerView2);
        }
        ItemTouchHelper pinTouchHelper = gridFragment.pinTouchHelper;
        if (pinTouchHelper != null) {
            pinTouchHelper.attachToRecyclerView(recyclerView2);
        }
    }

    Context requireContext();
}
