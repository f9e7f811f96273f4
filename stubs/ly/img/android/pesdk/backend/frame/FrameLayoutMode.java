/*
 * Stand-in for the photo editor SDK's frame layout modes (not served, not in the tree): which edges own
 * the corners, the top and bottom ones reaching over the sides (horizontal inside) or the sides over them.
 */
package ly.img.android.pesdk.backend.frame;

public enum FrameLayoutMode {
    HorizontalInside, VerticalInside
}
