/*
 * Holds two text views in final fields set by the constructor, in the order they are passed.
 */
package app.databinding;

import android.widget.TextView;

public final class TwoTextBinding2 implements j5.a {
    public final TextView firstText;

    public TwoTextBinding2(TextView firstText, TextView secondText, int layoutVariant) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final TextView secondText;
}
