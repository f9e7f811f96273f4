/*
 * Stand-in for the photo editor SDK's preference key (not served, not in the tree): a stored preference's
 * name and its default value.
 */
package ly.img.android.pesdk.utils;

public final class PreferenceConfig {
    public final String name;
    public final Object defaultValue;

    public PreferenceConfig(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
