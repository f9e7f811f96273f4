/*
 * Stand-in for the photo editor SDK's revert strategies (not served, not in the tree): how Settings.SaveState
 * dumps a value and puts it back.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum RevertStrategy {
    NONE,
    PRIMITIVE,
    CLONE_REVERT,
    REVERTIBLE_INTERFACE,
    SETTINGS_LIST_REVERT
}
