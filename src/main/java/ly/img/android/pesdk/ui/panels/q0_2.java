package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.item.ActivatableOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import app.permissions.PermissionFilter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filter for the sticker option list: keeps only items whose id is in the allowed list a_3.
 */
public final class q0_2 implements PermissionFilter {
    public final ArrayList a_3;
    public final StickerOptionToolPanel b;

    public q0_2(ArrayList allowedIds, StickerOptionToolPanel panel) {
        this.a_3 = allowedIds;
        this.b = panel;
    }

    @Override
    public final boolean test(Object item) {
        OptionItem optionItem = (OptionItem) item;
        Intrinsics.checkNotNullParameter(optionItem, "item");
        boolean contains = this.a_3.contains(optionItem.getId());
        boolean inSync = true;
        if (!contains) {
            return false;
        }
        // Every allowed item other than id 15 passes. Id 15 also depends on the panel's flag backgroundRemovalActive.
        if (15 != optionItem.getId()) {
            return true;
        }
        StickerOptionToolPanel stickerOptionToolPanel = this.b;
        ImageStickerLayerSettings imageStickerLayerSettings = stickerOptionToolPanel.stickerLayerSettings;
        boolean removeBackground = false;
        if (imageStickerLayerSettings != null) {
            removeBackground = imageStickerLayerSettings.getRemoveBackground();
        }
        // inSync is true only when the item is activatable and its activated state already matches the
        // layer's background-removal flag; a missing layer counts as false.
        if (!(optionItem instanceof ActivatableOption) || removeBackground != ((ActivatableOption) optionItem).getActivated()) {
            inSync = false;
        }
        // keep the option's activated state in sync with the layer's background removal
        if (!inSync) {
            if (optionItem instanceof ActivatableOption) {
                ((ActivatableOption) optionItem).setActivated(removeBackground);
            }
            // After syncing, the adapter is told about the changed item. A null adapter throws
            // before the filter returns.
            ItemListAdapter listAdapter = stickerOptionToolPanel.listAdapter;
            if (listAdapter != null) {
                listAdapter.markItemDirty(optionItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
        }
        return stickerOptionToolPanel.backgroundRemovalActive;
    }
}
