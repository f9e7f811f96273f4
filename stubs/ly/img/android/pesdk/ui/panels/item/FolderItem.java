/*
 * Stand-in for the photo editor SDK's folder item (not served, not in the tree): an entry of a list that holds
 * a list of its own, shown after it while the folder is open.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class FolderItem extends AbstractIdItem {
    private final DataSourceIdItemList<AbstractIdItem> itemList;
    private boolean open = false;

    public FolderItem(String id, String name, DataSourceIdItemList<AbstractIdItem> itemList) {
        super(id, name);
        this.itemList = itemList;
    }

    public DataSourceIdItemList<AbstractIdItem> getItemList() {
        return itemList;
    }

    public boolean contains(AbstractIdItem item) {
        return itemList.contains(item);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        setDirtyFlag(true);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
