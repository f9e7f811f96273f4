package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Main-thread task that calls one method on the sticker option panel, chosen by b; any index above
 * 4 updates the sticker's colours.
 */
public final class o_2 extends MainThreadRunnable {
    public final int b;
    public final StickerOptionToolPanel c;

    public o_2(StickerOptionToolPanel stickerOptionToolPanel, int i) {
        this.b = i;
        this.c = stickerOptionToolPanel;
    }

    @Override
    public final void run() {
        int i = this.b;
        StickerOptionToolPanel stickerOptionToolPanel = this.c;
        switch (i) {
            case 0:
                stickerOptionToolPanel.updateBackgroundRemovalOption();
                return;
            case 1:
                stickerOptionToolPanel.updateRemoveBackgroundOption();
                return;
            case 2:
                stickerOptionToolPanel.updateLayerToggleOptions();
                return;
            case 3:
                stickerOptionToolPanel.animateSeekBarMode();
                return;
            case 4:
                // The refresh is skipped while the panel holds no sticker (detached).
                if (stickerOptionToolPanel.stickerLayerSettings != null) {
                    stickerOptionToolPanel.refresh();
                    stickerOptionToolPanel.animateSeekBarMode();
                    return;
                }
                return;
            default:
                stickerOptionToolPanel.updateStickerColors();
                return;
        }
    }
}
