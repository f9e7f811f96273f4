/*
 * Sits between a source list and the owning ItemDataSource's adapter h, translating each list
 * position through owner.m before forwarding it. Every callback except the two before-remove ones
 * sets owner.d to true. Removal takes two steps: beforeListItemRemoved or beforeListItemsRemoved
 * stores the translated positions in b or d, and in c whether a FolderItem is going. The matching
 * listItemRemoved or listItemsRemoved then forwards those stored values, so the before call must
 * come first.
 */
package ly.img.android.pesdk.ui.adapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.ui.panels.item.FolderItem;

public final class d_2 implements ly.img.android.pesdk.utils.ListChangeListener {
    public final ItemDataSource e;
    public int b;
    public boolean c;
    public final int[] d;

    public d_2(ItemDataSource owner) {
        this.e = owner;
        this.b = -1;
        this.c = false;
        this.d = new int[]{0, 0};
    }

    @Override
    public void beforeListItemRemoved(List list, int index) {
        ItemDataSource owner = this.e;
        this.c = owner.b.get(index) instanceof FolderItem;

        // A removed FolderItem is reported as the range m(index) to m(index + 1) rather than one
        // position. For example, if m gives 5 for 3 and 8 for 4, removing item 3 reports positions
        // 5 to 8.
        if (this.c) {
            d[0] = owner.m(index);
            d[1] = owner.m(index + 1);
            ItemListAdapter adapter = owner.h;
            adapter.beforeListItemsRemoved(list, d[0], d[1]);
        } else {
            b = owner.m(index);
            ItemListAdapter adapter = owner.h;
            adapter.beforeListItemRemoved(list, b);
        }

    }

    @Override
    public void beforeListItemsRemoved(List list, int start, int end) {
        // A range removal clears the folder flag, so a later single removal doesn't reuse a stored
        // folder range.
        c = false;
        d[0] = e.m(start);
        d[1] = e.m(end);
        ItemListAdapter adapter = e.h;
        adapter.beforeListItemsRemoved(list, d[0], d[1]);
    }

    @Override
    public void listInvalid(List list) {
        this.e.d.set(true);
        this.e.h.listInvalid(list);
    }

    @Override
    public void listItemAdded(List list, int index) {
        this.e.d.set(true);
        this.e.h.listItemAdded(list, this.e.m(index));
    }

    @Override
    public void listItemChanged(List list, int index) {
        this.e.d.set(true);
        this.e.h.listItemChanged(list, this.e.m(index));
    }

    @Override
    public void listItemRemoved(List list, int index) {
        this.e.d.set(true);
        if (c) {
            ItemListAdapter adapter = e.h;
            adapter.listItemsRemoved(list, d[0], d[1]);
        } else {
            ItemListAdapter adapter = e.h;
            adapter.listItemRemoved(list, b);
        }
    }

    @Override
    public void listItemsAdded(List list, int start, int end) {
        this.e.d.set(true);
        this.e.h.listItemsAdded(list, this.e.m(start), this.e.m(end));
    }

    @Override
    public void listItemsRemoved(List list, int start, int end) {
        this.e.d.set(true);
        ItemListAdapter adapter = e.h;
        // The range forwarded here is the one stored by beforeListItemsRemoved, not a fresh
        // translation of start and end, so the adapter gets the same range it was told about
        // before the removal.
        adapter.listItemsRemoved(list, d[0], d[1]);
    }
}
