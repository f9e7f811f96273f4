/*
 * Holds an image view and a RecyclerView in final fields, set once by the constructor and read
 * directly by callers.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class AvatarListBinding implements j5.a {
    public final RecyclerView recyclerView;

    public AvatarListBinding(AppCompatImageView iconView, RecyclerView recyclerView) {
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    public final AppCompatImageView iconView;
}
