/*
 * Abstract q_2 subclass with no views of its own; it forwards the view, 0 and o.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class ViewBindingBase extends q_2
{
    public static final int sIncludesCount = 0;
    
    public ViewBindingBase(final View view, final Object o) {
        super(view, 0, o);
    }
}
