/*
 * Stand-in for the photo editor SDK's preference key provider (not served, not in the tree): gives the
 * key and default value of one stored preference.
 */
package ly.img.android.pesdk.utils

interface ConfigProvider {
    val config: PreferenceConfig
}
