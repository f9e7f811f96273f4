/*
 * Stand-in for the photo editor SDK's text design element (not served, not in the tree): a piece of a
 * row's text, its bounds inside the row and its font (the last two arguments, a flag and the mask of
 * the defaults taken, change nothing here).
 */
package sizing;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;

public class TextElement {
    public final String text;
    public final MultiRect bounds;
    public final FontAsset font;

    public TextElement(String text, MultiRect bounds, FontAsset font, boolean flag, int defaults) {
        this.text = text;
        this.bounds = bounds;
        this.font = font;
    }
}
