/*
 * Stand-in for the photo editor SDK's output type (not served, not in the tree): where an export goes, a
 * temporary file, the gallery or a Uri the caller gives.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum OutputType {
    TEMP, GALLERY_URI, USER_URI
}
