/*
 * Keeps title, subtitle and value TextViews as final references assigned once in the constructor;
 * it contains no logic.
 */
package app.databinding;

import android.widget.TextView;

public final class ThreeTextBinding implements j5.a {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public ThreeTextBinding(final TextView titleText, final TextView subtitleText, final TextView valueText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
