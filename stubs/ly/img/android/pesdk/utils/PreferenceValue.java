/*
 * Stand-in for the photo editor SDK's stored preference (not served, not in the tree): one preference's
 * key and default, and the type it is stored with.
 */
package ly.img.android.pesdk.utils;

public abstract class PreferenceValue {
    public final PreferenceConfig config;
    public final PrefManger.TYPE type;

    public PreferenceValue(PreferenceConfig config, PrefManger.TYPE type) {
        this.config = config;
        this.type = type;
    }
}
