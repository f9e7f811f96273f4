/*
 * Stand-in for the photo editor SDK's answer whether a sticker's background can be removed (not served,
 * not in the tree): not yet known, or known to be supported or not.
 */
package ly.img.android.pesdk.backend.bgremoval;

public enum StickerBackgroundRemovalSupport {
    UNKNOWN,
    YES,
    NO
}
