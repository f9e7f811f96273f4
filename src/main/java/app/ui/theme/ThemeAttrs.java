/*
 * Holds one shared static array of two fixed int values.
 */
package app.ui.theme;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {2130969455, 2130969469};
}
