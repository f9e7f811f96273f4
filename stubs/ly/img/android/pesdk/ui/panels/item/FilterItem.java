/*
 * Stand-in for the photo editor SDK's FilterItem (not served, not in the tree): an entry of the filter tool's list,
 * named by its filter asset's id, shown as an option.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

public class FilterItem extends AbstractIdItem {
    public FilterItem(String id, String name) {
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
