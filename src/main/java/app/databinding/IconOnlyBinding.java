/*
 * Holds a single AppCompatImageView in a final field set by the constructor.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;

public final class IconOnlyBinding implements j5.a {
    public final AppCompatImageView icon;

    public IconOnlyBinding(AppCompatImageView icon, int layoutVariant) {
        this.icon = icon;
    }

}
