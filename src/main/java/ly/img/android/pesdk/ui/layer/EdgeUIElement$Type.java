/*
 * Declares four corner constants, with no fields or methods.
 */
package ly.img.android.pesdk.ui.layer;

public enum EdgeUIElement$Type
{
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
