/*
 * Wraps one TextView in a final field fixed by the constructor.
 */
package app.databinding;

import android.widget.TextView;

public final class SingleTextBinding implements j5.a {
    public final TextView textView;
    public SingleTextBinding(final TextView textView) {
        this.textView = textView;
    }
}
