/*
 * Stand-in for the photo editor SDK's frame tile modes (not served, not in the tree): a frame edge's middle
 * image stretched over the edge or repeated along it.
 */
package ly.img.android.pesdk.backend.frame;

public enum FrameTileMode {
    Stretch, Repeat
}
