package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * kind 0 makes the view VISIBLE; any other value makes it GONE.
 */
public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final RecyclerView view;

    public VisibilityRunnable(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.view = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = this.view;
                recyclerView.setVisibility(View.VISIBLE);
                return;
            default:
                RecyclerView recyclerView2 = this.view;
                recyclerView2.setVisibility(View.GONE);
                return;
        }
    }
}
