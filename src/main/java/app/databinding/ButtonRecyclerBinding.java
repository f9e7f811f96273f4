/*
 * Holds a MaterialButton and a RecyclerView, stored exactly as the caller passes them; this class
 * does no view lookup of its own.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;


public final class ButtonRecyclerBinding implements j5.a
{
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    
    public ButtonRecyclerBinding(final MaterialButton button, final RecyclerView recyclerView) {
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
