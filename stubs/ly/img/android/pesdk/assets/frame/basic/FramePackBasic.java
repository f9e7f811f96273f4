/*
 * Stand-in for the photo editor SDK's basic frame pack (ly.img.android.pesdk.assets.frame.basic, not served, not
 * in the tree): the frame list the frame tool offers by default, the no-frame item first, each named by its frame
 * asset's id. The pack's frame images are not here: the thumbnails are the placeholder preview.
 */
package ly.img.android.pesdk.assets.frame.basic;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class FramePackBasic {
    private FramePackBasic() {
    }

    public static DataSourceIdItemList<FrameItem> getFramePack() {
        DataSourceIdItemList<FrameItem> list = new DataSourceIdItemList<>();
        String[][] frames = {{"imgly_frame_none", "None"}, {"imgly_frame_art_decor", "Art Decor"},
                {"imgly_frame_black_passepartout", "Black Passepartout"}, {"imgly_frame_wood_passepartout", "Wood Passepartout"},
                {"imgly_frame_dia", "Dia"}, {"imgly_frame_lowpoly_shadow", "Lowpoly Shadow"}};
        for (String[] frame : frames) {
            list.add(new FrameItem(frame[0], frame[1], ImageSource.create(R.drawable.imgly_filter_preview_photo)));
        }
        return list;
    }
}
