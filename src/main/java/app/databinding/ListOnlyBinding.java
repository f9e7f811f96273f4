/*
 * wraps a single RecyclerView reference, set once by the constructor and never reassigned
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListOnlyBinding implements j5.a {
    public final RecyclerView listView;

    public ListOnlyBinding(final RecyclerView listView) {
        this.listView = listView;
    }
}
