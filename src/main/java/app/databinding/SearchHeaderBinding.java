/*
 * Holds a back icon, a RecyclerView, a SearchView and a title text view in final fields, each set
 * once by the constructor. No methods change them, so the views are fixed for the binding's
 * lifetime.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class SearchHeaderBinding implements j5.a {
    public final AppCompatImageView backIcon;

    public SearchHeaderBinding(AppCompatImageView backIcon, RecyclerView recyclerView, SearchView searchView, MaterialTextView titleText) {
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.titleText = titleText;
    }

    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final MaterialTextView titleText;
}
