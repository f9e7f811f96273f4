/*
 * Holds an empty-state text, the project's RecyclerViewEmptySupport list and a swipe-refresh
 * container, all given by the caller; nothing is looked up or checked.
 */
package app.databinding;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symero.planyourgramScheduler.widgets.RecyclerViewEmptySupport;

public final class EmptyListBinding implements j5.a {
    public EmptyListBinding(TextView textEmpty, RecyclerViewEmptySupport recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.textEmpty = textEmpty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final TextView textEmpty;

    /**
     * Typed as the project widget, not a plain RecyclerView.
     */
    public final RecyclerViewEmptySupport recyclerView;

    public final SwipeRefreshLayout refreshLayout;
}
