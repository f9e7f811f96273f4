/*
 * Holds the ordered ids of nineteen theme attributes: ten background gradients, four fonts, four
 * primaries and one tinted icon color.
 */
package app.ui.theme2;

import com.symero.planyourgramScheduler.R;

// Attribute ids of the theme styleable
public abstract class ThemeAttributes {
    /**
     * Positions run from gradient 001 at index 0 to theme_tintedIconColor at index 18, so
     * inserting an id shifts every later index.
     */
    public static final int[] themeAttrs = {R.attr.theme_backgroundGradient001, R.attr.theme_backgroundGradient002, R.attr.theme_backgroundGradient003, R.attr.theme_backgroundGradient004, R.attr.theme_backgroundGradient005, R.attr.theme_backgroundGradient006, R.attr.theme_backgroundGradient007, R.attr.theme_backgroundGradient008, R.attr.theme_backgroundGradient009, R.attr.theme_backgroundGradient010, R.attr.theme_font001, R.attr.theme_font002, R.attr.theme_font003, R.attr.theme_font004, R.attr.theme_primary001, R.attr.theme_primary002, R.attr.theme_primary003, R.attr.theme_primary004, R.attr.theme_tintedIconColor};
}
