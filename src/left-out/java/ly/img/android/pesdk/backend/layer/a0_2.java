package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.n0_2;

/**
 * Runnable that runs one of three actions on the given text layer, chosen by the index passed at
 * construction.
 */
public final class a0_2 extends n0_2 {
    public final int b;
    public final d0_2 c;

    public a0_2(d0_2 textLayer, int i) {
        this.b = i;
        this.c = textLayer;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                this.c.J(false);
                return;
            case 1:
                this.c.q();
                // The pending flag is cleared before the call, so a repeated run of action 1 calls
                // J(false) only once per set.
                if (this.c.Z) {
                    this.c.Z = false;
                    this.c.J(false);
                    return;
                }
                return;
            // Any index other than 0 or 1 falls through to C(false).
            default:
                this.c.C(false);
                return;
        }
    }
}
