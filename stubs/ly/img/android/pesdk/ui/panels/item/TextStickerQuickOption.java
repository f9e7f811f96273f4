/*
 * Stand-in for the photo editor SDK's text sticker quick option (not served, not in the tree): a button of the
 * text tool's quick option bar, told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

public class TextStickerQuickOption extends OptionItem {
    public TextStickerQuickOption(int id) {
        super(id);
    }
}
