/*
 * Holds a RecyclerView, a SearchView and a text view in final fields, set once by the constructor.
 * Callers read them directly, since the class has no methods.
 */
package app.databinding;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class SearchResultsBinding implements j5.a {
    public final RecyclerView recyclerView;

    public SearchResultsBinding(RecyclerView recyclerView, SearchView searchView, MaterialTextView emptyText) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

    public final SearchView searchView;
    public final MaterialTextView emptyText;
}
