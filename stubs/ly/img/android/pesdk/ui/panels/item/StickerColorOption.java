/*
 * Stand-in for the photo editor SDK's sticker colour option (not served, not in the tree): a sticker option that
 * shows a colour, changed when the sticker's colour is.
 */
package ly.img.android.pesdk.ui.panels.item;

public class StickerColorOption extends OptionItem {
    private int color;

    public StickerColorOption(int id, int color) {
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
