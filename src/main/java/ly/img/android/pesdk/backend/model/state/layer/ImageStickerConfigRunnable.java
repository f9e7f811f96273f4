/*
 * Swaps the sticker asset of an ImageStickerLayerSettings as a grouped task, holding the settings'
 * stickerConfigChangeLock for the whole change and releasing it in finally. The new asset is first
 * unwrapped to its parent and its GIF status compared with the current one; a mismatch detaches
 * and resets the layer under layerCreationLock before the config is stored, and the layer is
 * reattached afterwards. Listeners are then told through a CONFIG event.
 */
package ly.img.android.pesdk.backend.model.state.layer;

import java.util.concurrent.locks.Lock;

import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.utils.GroupedTask;

public final class ImageStickerConfigRunnable extends GroupedTask {
    public final ImageStickerAsset asset;
    public final ImageStickerLayerSettings settings;

    public ImageStickerConfigRunnable(String name, ImageStickerLayerSettings settings, ImageStickerAsset asset) {
        super(name);
        this.settings = settings;
        this.asset = asset;
    }

    @Override // ly.img.android.pesdk.utils.GroupedTask
    public final void run() {
        boolean needsRebuild;
        ImageFileFormat imageFormat;
        ImageSource stickerSource;
        ImageStickerLayerSettings imageStickerLayerSettings = this.settings;
        Lock lock = imageStickerLayerSettings.stickerConfigChangeLock;
        lock.lock();
        try {
            ImageStickerAsset asset = imageStickerLayerSettings.unwrapChildToParent(this.asset);
            // The layer is rebuilt when switching between a GIF and a non-GIF sticker
            if (imageStickerLayerSettings.getStickerConfigValue() != null) {
                boolean newIsGif = asset.getStickerSource().getImageFormat() == ImageFileFormat.GIF;
                ImageStickerAsset currentAsset = imageStickerLayerSettings.getStickerConfigValue();
                // A missing current asset or source gives a null format, which counts as non-GIF;
                // for example, current PNG and new GIF compares true against false, so the layer
                // is rebuilt.
                imageFormat = (currentAsset == null || (stickerSource = currentAsset.getStickerSource()) == null) ? null : stickerSource.getImageFormat();
                needsRebuild = newIsGif != (imageFormat == ImageFileFormat.GIF);
            } else {
                // With no current config the first asset is stored without a rebuild.
                needsRebuild = false;
            }
            if (needsRebuild) {
                imageStickerLayerSettings.onDetached();
                imageStickerLayerSettings.layerCreationLock.lock();
                imageStickerLayerSettings.resetLayer();
            }
            imageStickerLayerSettings.setStickerConfigValue(asset);
            imageStickerLayerSettings.variantCount = asset.getVariantCount();
            // Keeps the variant index inside the new asset's range, for example variant 5 with 3
            // variants becomes 2.
            imageStickerLayerSettings.setVariant(imageStickerLayerSettings.getVariant() % asset.getVariantCount());
            if (needsRebuild) {
                imageStickerLayerSettings.layerCreationLock.unlock();
                imageStickerLayerSettings.onAttached();
            }
            imageStickerLayerSettings.dispatchEvent("ImageStickerLayerSettings.CONFIG");
        } finally {
            lock.unlock();
        }
    }
}
