/*
 * Holds an image view, a RecyclerView and a text view in final fields, set once by the constructor
 * and read directly by callers.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconListBinding implements j5.a {
    public final TextView emptyText;

    public IconListBinding(AppCompatImageView icon, RecyclerView recyclerView, TextView emptyText) {
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
}
