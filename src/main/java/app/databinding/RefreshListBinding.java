/*
 * Holds a frame root, a list, a swipe-refresh container and an empty-state text, all passed in by
 * the caller with no lookup or null check; the fields never change afterward.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding implements j5.a {
    public RefreshListBinding(FrameLayout root, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, TextView textEmpty) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textEmpty = textEmpty;
    }

    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView textEmpty;
}
