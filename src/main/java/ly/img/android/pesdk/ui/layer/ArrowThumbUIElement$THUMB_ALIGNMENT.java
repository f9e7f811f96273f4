/*
 * Declares two constants, CENTER and BOTTOM, with no further behavior.
 */
package ly.img.android.pesdk.ui.layer;

public enum ArrowThumbUIElement$THUMB_ALIGNMENT
{
    CENTER,
    BOTTOM
}
