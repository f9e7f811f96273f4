/*
 * Keeps a RecyclerView and a TextView called emptyText as final references fixed by the
 * constructor, with no logic of its own.
 */
package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListTextBinding implements j5.a {
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public ListTextBinding(final RecyclerView recyclerView, final TextView emptyText) {
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
