/*
 * Stand-in for the photo editor SDK's font preview item (not served, not in the tree): a font of the text tool's
 * list shown by its name, told apart by the font's id.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

public class FontPreviewItem extends AbstractIdItem {
    public FontPreviewItem(String id, String name) {
        super(id, name);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
