/*
 * Stand-in for the photo editor SDK's basic overlay pack (ly.img.android.pesdk.assets.overlay.basic, not served, not
 * in the tree): the overlay list the overlay tool offers by default, the no-overlay item first, each named by its
 * overlay asset's id. The pack's overlay images are not here (nor thumbnails).
 */
package ly.img.android.pesdk.assets.overlay.basic;

import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class OverlayPackBasic {
    private OverlayPackBasic() {
    }

    public static DataSourceIdItemList<OverlayItem> getOverlayPack() {
        DataSourceIdItemList<OverlayItem> list = new DataSourceIdItemList<>();
        String[][] overlays = {{"imgly_overlay_none", "None"}, {"imgly_overlay_golden", "Golden"},
                {"imgly_overlay_lightleak1", "Light Leak"}, {"imgly_overlay_rain", "Rain"}, {"imgly_overlay_mosaic", "Mosaic"},
                {"imgly_overlay_vintage", "Vintage"}, {"imgly_overlay_paper", "Paper"}};
        for (String[] overlay : overlays) {
            list.add(new OverlayItem(overlay[0], overlay[1]));
        }
        return list;
    }
}
