/*
 * Stand-in for the photo editor SDK's camera constants (not served, not in the tree): how the flash fires.
 */
package ly.img.android.acs.constants;

public enum FlashMode {
    AUTO, ON, OFF
}
