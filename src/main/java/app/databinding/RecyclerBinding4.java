/*
 * Wraps a single RecyclerView in a final field set once by the constructor.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding4 implements j5.a {
    public final RecyclerView recyclerView;
    public RecyclerBinding4(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
