/*
 * Holds two caller-supplied text views in final fields; nothing is looked up or checked.
 */
package app.databinding;

import android.widget.TextView;

public final class TwoTextBinding implements j5.a {
    public TwoTextBinding(TextView textFirst, TextView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public final TextView textFirst;

    public final TextView textSecond;
}
