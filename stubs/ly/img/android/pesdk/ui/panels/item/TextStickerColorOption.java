/*
 * Stand-in for the photo editor SDK's text sticker colour option (not served, not in the tree): a text option that
 * shows a colour (the text's or its background's), changed when that colour is.
 */
package ly.img.android.pesdk.ui.panels.item;

public class TextStickerColorOption extends OptionItem {
    private int color;

    public TextStickerColorOption(int id, int color) {
        super(id);
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setDirtyFlag(true);
    }
}
