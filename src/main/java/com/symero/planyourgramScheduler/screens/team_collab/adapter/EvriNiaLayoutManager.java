/*
 * Vertical, reversed LinearLayoutManager whose smooth scrolls run through
 * ScrollSpeedSmoothScroller instead of the default scroller.
 */
package com.symero.planyourgramScheduler.screens.team_collab.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.evrinia.ScrollSpeedSmoothScroller;

public final class EvriNiaLayoutManager extends LinearLayoutManager {
    public final Context context;

    public EvriNiaLayoutManager(Context context) {
        // 1 is vertical orientation and true reverses the layout, so item 0 sits at the bottom.
        super(context, 1, true);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A fresh scroller on every call, built from the stored context; the state argument is not
        // used.
        RecyclerView.SmoothScroller smoothScroller = new ScrollSpeedSmoothScroller(this.context, 0);
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }
}
