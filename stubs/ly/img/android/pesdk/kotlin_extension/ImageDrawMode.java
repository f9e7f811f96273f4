/*
 * Stand-in for the photo editor SDK's image draw mode (not served, not in the tree): FIT scales an image
 * whole into a rect, keeping its aspect, centred; CENTER draws it at its own size, centred.
 */
package ly.img.android.pesdk.kotlin_extension;

public enum ImageDrawMode {
    FIT,
    CENTER
}
