/*
 * Wraps a single RecyclerView supplied by the caller; the constructor does no lookup or check.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements j5.a {
    public RecyclerListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
