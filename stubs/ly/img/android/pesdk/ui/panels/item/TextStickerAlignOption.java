/*
 * Stand-in for the photo editor SDK's text alignment option (not served, not in the tree): a text option that
 * shows the text's alignment, changed when the alignment is.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Paint;

public class TextStickerAlignOption extends OptionItem {
    private Paint.Align align;

    public TextStickerAlignOption(int id, Paint.Align align) {
        super(id);
        this.align = align;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
        setDirtyFlag(true);
    }
}
