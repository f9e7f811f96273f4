/*
 * Runs one of three focus-layer actions on the main thread, chosen by the index stored with the
 * layer. Index 0 ends interaction, unless the focus mode is NO_FOCUS, and then redraws the
 * overlay. Index 1 starts interaction, and any other index only redraws the overlay.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class b_2 extends MainThreadRunnable {
    public final int b;
    public final FocusLayer c;

    public b_2(FocusLayer focusLayer, int i) {
        this.b = i;
        this.c = focusLayer;
    }

    @Override
    public final void run() {
        int i = this.b;
        FocusLayer focusLayer = this.c;
        switch (i) {
            case 0:
                if (focusLayer.focusSettings.getFocusMode() != FocusSettings.MODE.NO_FOCUS) {
                    focusLayer.setInteracting(false);
                }
                focusLayer.invalidateOverlay();
                return;
            case 1:
                focusLayer.setInteracting(true);
                return;
            default:
                focusLayer.invalidateOverlay();
                return;
        }
    }
}
