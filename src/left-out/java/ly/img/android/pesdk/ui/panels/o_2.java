package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.n0_2;

/**
 * Main-thread task that calls one method on the sticker option panel, chosen by b; any index above
 * 4 calls n().
 */
public final class o_2 extends n0_2 {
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
                stickerOptionToolPanel.i();
                return;
            case 1:
                stickerOptionToolPanel.j();
                return;
            case 2:
                stickerOptionToolPanel.l();
                return;
            case 3:
                stickerOptionToolPanel.o();
                return;
            case 4:
                // The refresh is skipped while the panel field i is null.
                if (stickerOptionToolPanel.i != null) {
                    stickerOptionToolPanel.refresh();
                    stickerOptionToolPanel.o();
                    return;
                }
                return;
            default:
                stickerOptionToolPanel.n();
                return;
        }
    }
}
