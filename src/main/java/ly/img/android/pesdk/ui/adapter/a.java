/*
 * Wraps one single-item ItemListAdapter notification for position c in a MainThreadRunnable.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.MainThreadRunnable;

// b selects the notification: 0 changed, 1 inserted, anything else removed.
public final class a extends MainThreadRunnable {

    public final int b;
    public final ItemListAdapter d;
    public final int c;

    /**
     * The parameter order differs from the field letters: idx is stored in c and type in b.
     */
    public a(ItemListAdapter adapter, int idx, int type) {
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
