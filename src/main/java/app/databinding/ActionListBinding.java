/*
 * Holds a button, a nested progress binding and a list view passed in by the caller; there is no
 * lookup or null check, so the fields keep exactly what the constructor gets.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ActionListBinding implements j5.a {
    public ActionListBinding(MaterialButton button,
            ProgressBarMediaBinding progressBinding, RecyclerView recyclerView) {
        this.button = button;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
    }

    public final MaterialButton button;

    public final ProgressBarMediaBinding progressBinding;

    public final RecyclerView recyclerView;
}
