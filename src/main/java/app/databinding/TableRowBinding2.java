/*
 * Abstract data-bound table row with title, subtitle and value strings. Subclasses must implement
 * the three setters, and the constructor passes the view, 0 and the binding component to q_2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class TableRowBinding2 extends q_2 {

    public String subtitle;

    public String title;

    public String value;

    public TableRowBinding2(View view, Object bindingComponent) {
        super(view, 0, bindingComponent);
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setValue(String value);
}
