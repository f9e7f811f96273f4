/*
 * Holds title, subtitle and footer TextViews plus an ImageView as final references set once by the
 * constructor, with no lookup, checks or behaviour of its own.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class TextImageBinding implements j5.a {
    public final TextView titleText;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView footerText;

    public TextImageBinding(final TextView titleText, final ImageView imageView, final TextView subtitleText, final TextView footerText) {
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
