/*
 * Holds an image view and a title and subtitle text view in final fields, set once by the
 * constructor and read directly by callers.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class IconTextPairBinding implements j5.a {

    public IconTextPairBinding(AppCompatImageView icon, TextView titleText, TextView subtitleText) {
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
}
