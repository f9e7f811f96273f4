/*
 * Stand-in for the photo editor SDK's font item (not served, not in the tree): an entry of the text tool's font
 * list, named by its font asset's id.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

public class FontItem extends AbstractIdItem {
    public FontItem(String id, String name) {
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
