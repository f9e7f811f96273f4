/*
 * Stand-in for the photo editor SDK's sticker option (not served, not in the tree): a button of the sticker
 * tool's option bar, told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

public class StickerOption extends OptionItem {
    public StickerOption(int id) {
        super(id);
    }
}
