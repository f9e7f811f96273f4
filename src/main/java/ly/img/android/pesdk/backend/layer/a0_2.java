package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Runnable that runs one of three actions on the given text layer, chosen by the index passed at
 * construction.
 */
public final class a0_2 extends MainThreadRunnable {
    public final int b;
    public final TextGlLayer c;

    public a0_2(TextGlLayer textLayer, int i) {
        this.b = i;
        this.c = textLayer;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                this.c.updateText(false);
                return;
            case 1:
                this.c.q();
                // The pending flag is cleared before the call, so a repeated run of action 1 calls
                // updateText(false) only once per set.
                if (this.c.pendingUpdate) {
                    this.c.pendingUpdate = false;
                    this.c.updateText(false);
                    return;
                }
                return;
            // Any index other than 0 or 1 falls through to updateCache(false).
            default:
                this.c.updateCache(false);
                return;
        }
    }
}
