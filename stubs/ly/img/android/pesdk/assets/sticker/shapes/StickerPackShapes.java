/*
 * Stand-in for the photo editor SDK's shapes sticker pack (ly.img.android.pesdk.assets.sticker.shapes, not served,
 * not in the tree): its category of the sticker tool. The pack's sticker images are not here, so the category
 * holds no sticker.
 */
package ly.img.android.pesdk.assets.sticker.shapes;

import com.symero.planyourgramScheduler.R;

import java.util.Collections;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

public final class StickerPackShapes {
    private StickerPackShapes() {
    }

    public static StickerCategoryItem getStickerCategory() {
        return new StickerCategoryItem("imgly_sticker_category_shapes", R.string.pesdk_sticker_category_name_shapes,
                ImageSource.create(R.drawable.imgly_filter_preview_photo), Collections.emptyList());
    }
}
