package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.utils.n0_2;

/**
 * Runnable that runs one of three actions on the focus layer, chosen by the index passed at
 * construction.
 */
public final class b_2 extends n0_2 {
    public final int b;
    public final q_2 c;

    public b_2(q_2 focusLayer, int i) {
        this.b = i;
        this.c = focusLayer;
    }

    @Override
    public final void run() {
        int i = this.b;
        q_2 focusLayer = this.c;
        switch (i) {
            case 0:
                // r(false) is skipped when focus mode is NO_FOCUS; m() runs in both cases.
                if (focusLayer.o.getFocusMode() != FocusSettings.MODE.NO_FOCUS) {
                    focusLayer.r(false);
                }
                focusLayer.m();
                return;
            case 1:
                focusLayer.r(true);
                return;
            // Any index other than 0 or 1 runs only m().
            default:
                focusLayer.m();
                return;
        }
    }
}
