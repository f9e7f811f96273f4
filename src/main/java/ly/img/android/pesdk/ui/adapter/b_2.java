/*
 * Wraps one ItemListAdapter range notification in a MainThreadRunnable and turns the pair (start,
 * end) into a start and a count.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.MainThreadRunnable;

// b selects the notification: 0 range inserted, anything else range removed.
public final class b_2 extends MainThreadRunnable {

    public final int c;
    public final ItemListAdapter e;
    public final int d;
    public final int b;

    public b_2(ItemListAdapter adapter, int start, int end, int action) {
        this.e = adapter;
        this.c = start;
        this.d = end;
        this.b = action;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                // The count is end minus start. For example, start 2 and end 5 report three items,
                // positions 2 to 4, and equal values report zero.
                e.notifyItemRangeInserted(c, d - c);
                break;
            default:
                e.notifyItemRangeRemoved(c, d - c);
        }
    }
}
