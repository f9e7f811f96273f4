/*
 * Declares three constants, TOP, CENTER and BOTTOM, without behavior.
 */
package ly.img.android.pesdk.ui.layer;

public enum LineUIElement$ThicknessDirection
{
    TOP,
    CENTER,
    BOTTOM
}
