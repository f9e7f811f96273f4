package app.theme;

/**
 * Theme attribute resource ids, stored as raw integers.
 */
public abstract class ThemeAttrs {
    // Attribute resource ids
    public static final int[] THEME_ATTRS = {2130969405, 2130970306};
}
