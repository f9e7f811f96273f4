/*
 * Sets a RecyclerView's visibility when run: kind 0 shows it, and any other kind hides it.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final RecyclerView view;

    public VisibilityRunnable(RecyclerView list, int kind) {
        this.kind = kind;
        this.view = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RecyclerView shownList = this.view;
                shownList.setVisibility(View.VISIBLE);
                return;
            // GONE also removes the list from layout, unlike INVISIBLE, so the surrounding views
            // close the gap.
            default:
                RecyclerView hiddenList = this.view;
                hiddenList.setVisibility(View.GONE);
                return;
        }
    }
}
