/*
 * Holds one caller-supplied RecyclerView in a final field; no views are looked up here.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBinding implements j5.a {
    public RecyclerOnlyBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
