/*
 * Lets the grid fragment attach or detach its draft and pin ItemTouchHelper instances together,
 * and exposes requireContext.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public interface GridTouchHost {
    /**
     * With attach false, both helpers get null, which detaches them from any RecyclerView.
     */
    default void attachToRecyclerView(RecyclerView recyclerView, boolean attach) {
        RecyclerView target = null;
        if (attach) {
            target = recyclerView;
        }
        // The default method assumes the implementer is a GridFragment, and any other
        // implementation throws ClassCastException here. A helper that is still null is skipped.
        GridFragment gridFragment = (GridFragment) this;
        ItemTouchHelper draftTouchHelper = gridFragment.draftTouchHelper;
        if (draftTouchHelper != null) {
            draftTouchHelper.attachToRecyclerView(target);
        }
        ItemTouchHelper pinTouchHelper = gridFragment.pinTouchHelper;
        if (pinTouchHelper != null) {
            pinTouchHelper.attachToRecyclerView(target);
        }
    }

    Context requireContext();
}
