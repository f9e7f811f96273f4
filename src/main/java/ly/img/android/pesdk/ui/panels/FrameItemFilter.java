/*
 * Decides whether a frame item is offered for the panel's current aspect. The item's FrameAsset is
 * looked up in panel.frameMap and kept if any one of four checks holds.
 */
package ly.img.android.pesdk.ui.panels;

import app.permissions.ItemPredicate;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.FrameItem;

public final class FrameItemFilter implements ItemPredicate {

  public final FrameToolPanel panel;
  public final int filterMode;

  public FrameItemFilter(FrameToolPanel panel, int filterMode) {
    this.filterMode = filterMode;
    this.panel = panel;
  }

  @Override
  public boolean isAvailable(AbstractIdItem abstractIdItem) {
    switch (filterMode) {
      case 0: {
        FrameItem item = (FrameItem) abstractIdItem;
        // The casts assume a FrameItem whose data is a FrameAsset; other types throw
        // ClassCastException.
        FrameAsset asset = (FrameAsset) item.getData(panel.frameMap);
        // The checks run left to right and stop at the first true one, so hasEqualAspect is
        // reached only for an aspect-bound frame.
        return asset.isNonFrame() ||
              asset.isAspectFittingFrame() ||
              asset.hasEqualAspect(panel.aspectConfig) ||
              asset.isFreeCrop();
      }
      // Any filterMode other than 0 applies the same four checks.
      default: {
        FrameItem item = (FrameItem) abstractIdItem;
        FrameAsset stickerAsset = (FrameAsset) item.getData(panel.frameMap);
        return stickerAsset.isNonFrame() ||
              stickerAsset.isAspectFittingFrame() ||
              stickerAsset.hasEqualAspect(panel.aspectConfig) ||
              stickerAsset.isFreeCrop();
      }
    }
  }
}
