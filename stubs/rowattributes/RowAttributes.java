/*
 * Stand-in for the photo editor SDK's text design row attributes (not served, not in the tree): the
 * font, text colour and alignment of a row, with the members its callers use.
 */
package rowattributes;

import android.graphics.Color;
import android.graphics.Paint;

import ly.img.android.pesdk.backend.model.config.FontAsset;

public class RowAttributes {
    /** The attributes of a row made without its design's: the system font, centred, in white. */
    public static final RowAttributes defaultAttributes = new RowAttributes(FontAsset.SYSTEM_FONT, Paint.Align.CENTER, Color.WHITE);

    public FontAsset font;
    public Paint.Align alignment;
    public int color;
    /** The colour a renderer gives the row's text (the rows here draw theirs in {@link #color}). */
    public int textColor;
    /** The spacing of the row's lines, relative to its font size. */
    public float lineSpacing = 1.0f;

    public RowAttributes(FontAsset font, Paint.Align alignment, int color) {
        this.font = font;
        this.alignment = alignment;
        this.color = color;
    }
}
