/*
 * Stand-in for the photo editor SDK's output mode (not served, not in the tree): whether an export always
 * writes the image, only when something was edited, or only the settings list.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum OutputMode {
    EXPORT_ALWAYS, EXPORT_IF_NECESSARY, EXPORT_ONLY_SETTINGS_LIST
}
