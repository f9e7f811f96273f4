/*
 * Holds two Material buttons and a RecyclerView as final fields set once in the constructor; it
 * neither finds nor checks the views, so callers supply all three.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListButtonsBinding implements j5.a {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final RecyclerView recyclerView;
    public ListButtonsBinding(final MaterialButton firstButton, final MaterialButton secondButton, final RecyclerView recyclerView) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }
}
