/*
 * Stand-in for the photo editor SDK's frame build mode (not served, not in the tree): whether a frame's
 * edge is laid out along the width (top, bottom) or the height (left, right).
 */
package ly.img.android.pesdk.backend.frame;

public enum FrameBuildMode {
    Horizontal,
    Vertical
}
