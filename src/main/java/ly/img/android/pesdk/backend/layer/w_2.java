package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Main-thread task for a StickerRenderer; b selects the action it runs.
 */
public final class w_2 extends MainThreadRunnable {
    public final int b;
    public final StickerRenderer c;

    public w_2(StickerRenderer layer, int taskType) {
        this.b = taskType;
        this.c = layer;
    }

    @Override
    public final void run() {
        StickerRenderer layer = this.c;
        switch (b) {
            case 0:
                layer.requestUpdate(layer.getSizeKey(), false);
                // Nothing was rendered yet, so re-post this task and request a redraw until
                // loading succeeds.
                if (!layer.isRenderEnabled) {
                    ThreadUtils.runOnMain(this);
                    layer.q();
                }
                return;
            case 1:
                layer.initPosition();
                // One-shot flag: resetUpdate() runs at most once per set of pendingRedraw.
                if (layer.pendingRedraw) {
                    layer.pendingRedraw = false;
                    layer.resetUpdate();
                }
                return;
            default:
                layer.initPosition();
        }
    }
}
