/*
 * Holds a single RecyclerView in a final field set by the constructor.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBinding2 implements j5.a {
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
