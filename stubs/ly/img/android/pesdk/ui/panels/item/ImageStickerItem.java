/*
 * Stand-in for the photo editor SDK's image sticker item (not served, not in the tree): an entry of a sticker
 * list, named by its sticker asset's id and shown with the sticker's own image.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;

public class ImageStickerItem extends AbstractIdItem {
    public ImageStickerItem(String id, String name, ImageSource thumbnailSource) {
        super(id, name, thumbnailSource);
    }

    public static ImageStickerItem createFromAsset(ImageStickerAsset asset) {
        return new ImageStickerItem(asset.getId(), asset.getId(), asset.getStickerSource());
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
