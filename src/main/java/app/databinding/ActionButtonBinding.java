/*
 * Holds a MaterialButton, a RecyclerView and a ProgressBarMediaBinding in final fields, each set
 * once by the constructor and read directly by callers.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonBinding implements j5.a {
    public final MaterialButton button;

    public ActionButtonBinding(MaterialButton button, ProgressBarMediaBinding root, RecyclerView recyclerView) {
        this.button = button;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public final ProgressBarMediaBinding root;
    public final RecyclerView recyclerView;
}
