/*
 * Stand-in for the photo editor SDK's sticker category item (not served, not in the tree): an entry of the
 * sticker categories that holds the category's sticker items.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class StickerCategoryItem extends AbstractIdItem {
    private final ArrayList<ImageStickerItem> stickerList;

    public StickerCategoryItem(String id, int nameRes, ImageSource thumbnailSource, List<? extends ImageStickerItem> stickerList) {
        super(id, nameRes, thumbnailSource);
        this.stickerList = new ArrayList<>(stickerList);
    }

    public List<ImageStickerItem> getStickerList() {
        return stickerList;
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
