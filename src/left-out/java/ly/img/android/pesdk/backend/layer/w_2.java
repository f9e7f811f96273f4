package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.l0;
import ly.img.android.pesdk.utils.n0_2;

/**
 * Main-thread task for a StickerGlLayer; b selects the action it runs.
 */
public final class w_2 extends n0_2 {
    public final int b;
    public final StickerGlLayer c;

    public w_2(StickerGlLayer layer, int taskType) {
        this.b = taskType;
        this.c = layer;
    }

    @Override
    public final void run() {
        StickerGlLayer layer = this.c;
        switch (b) {
            case 0:
                layer.A(layer.y(), false);
                // Nothing was rendered yet, so re-post this task and request a redraw until
                // loading succeeds.
                if (!layer.V) {
                    ThreadUtils.Companion.getClass();
                    l0.c(this);
                    layer.q();
                }
                return;
            case 1:
                layer.G();
                // One-shot flag: F() runs at most once per set of R0.
                if (layer.R0) {
                    layer.R0 = false;
                    layer.F();
                }
                return;
            default:
                layer.G();
        }
    }
}
