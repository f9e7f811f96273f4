/*
 * Holds a ProgressBarMediaBinding, a RecyclerView and a text view in final fields, all set once by
 * the constructor and read directly by callers.
 */
package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileListBinding implements j5.a {
    public final ProgressBarMediaBinding root;

    public ProfileListBinding(ProgressBarMediaBinding root, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public final RecyclerView recyclerView;
    public final TextView emptyText;
}
