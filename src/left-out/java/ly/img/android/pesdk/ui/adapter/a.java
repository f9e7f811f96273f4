package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.n0_2;

// b selects the notification: 0 changed, 1 inserted, anything else removed.
public final class a extends n0_2 {

    public final int b;
    public final l_2 d;
    public final int c;

    /**
     * idx is the adapter position passed to the notification.
     */
    public a(l_2 adapter, int idx, int type) {
        this.d = adapter;
        this.c = idx;
        this.b = type;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                d.notifyItemChanged(c);
                return;
            case 1:
                d.notifyItemInserted(c);
                return;
            default:
                d.notifyItemRemoved(c);
        }
    }
}
