/*
 * pairs an icon image view with a text label as two final fields, both fixed at construction and
 * never reassigned
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageTextBinding implements j5.a {
    public final AppCompatImageView iconView;
    public final TextView labelView;

    public ImageTextBinding(final AppCompatImageView iconView, final TextView labelView) {
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
