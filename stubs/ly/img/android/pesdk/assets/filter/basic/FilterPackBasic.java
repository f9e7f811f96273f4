/*
 * Stand-in for the photo editor SDK's basic filter pack (ly.img.android.pesdk.assets.filter.basic, not served,
 * not in the tree): the filter list a settings list offers by default. The pack's filters (their lookup tables) are
 * not here, so the list is empty.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class FilterPackBasic {
    private FilterPackBasic() {
    }

    public static DataSourceIdItemList<AbstractIdItem> getFilterPack() {
        return new DataSourceIdItemList<>();
    }
}
