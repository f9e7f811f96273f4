/*
 * Stand-in for the photo editor SDK's text sticker option (not served, not in the tree): a button of the text
 * tool's option bar, told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

public class TextStickerOption extends OptionItem {
    public TextStickerOption(int id) {
        super(id);
    }
}
