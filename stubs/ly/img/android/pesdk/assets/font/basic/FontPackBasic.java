/*
 * Stand-in for the photo editor SDK's basic font pack (ly.img.android.pesdk.assets.font.basic, not served, not
 * in the tree): the font list the text tool offers by default. The pack's font files are not here, so the list is
 * empty.
 */
package ly.img.android.pesdk.assets.font.basic;

import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class FontPackBasic {
    private FontPackBasic() {
    }

    public static DataSourceIdItemList<FontItem> getFontPack() {
        return new DataSourceIdItemList<>();
    }
}
