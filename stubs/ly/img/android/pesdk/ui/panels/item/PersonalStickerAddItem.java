/*
 * Stand-in for the photo editor SDK's personal sticker add item (not served, not in the tree): the entry of the
 * sticker categories that asks for an image of the user's own; it is no category.
 */
package ly.img.android.pesdk.ui.panels.item;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class PersonalStickerAddItem extends AbstractIdItem {
    public PersonalStickerAddItem(String id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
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
