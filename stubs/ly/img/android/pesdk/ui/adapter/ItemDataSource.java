/*
 * Stand-in for the photo editor SDK's item list source (not served; in the tree only as the R8-merged name
 * com.instabug.survey.d_2, in no file): the list an ItemListAdapter shows, with the items of each open folder
 * laid out after the folder. b is the list set, d marks the laid-out list as stale, f forwards the list's
 * changes to the adapter at laid-out positions.
 */
package ly.img.android.pesdk.ui.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;

public final class ItemDataSource {
    public final ItemListAdapter h;
    public List b;
    public boolean a_3;
    public final ReentrantLock g = new ReentrantLock();
    public final d_2 f = new d_2(this);
    public final AtomicBoolean d = new AtomicBoolean(true);
    private List<AbstractItem> laidOut = new ArrayList<>();

    public ItemDataSource(ItemListAdapter adapter) {
        this.h = adapter;
    }

    /** The items as shown: each open folder followed by its items. */
    public List<AbstractItem> k() {
        g.lock();
        try {
            if (d.getAndSet(false)) {
                List<AbstractItem> list = new ArrayList<>();
                if (b != null) {
                    for (Object item : b) {
                        list.add((AbstractItem) item);
                        if (item instanceof FolderItem && ((FolderItem) item).isOpen()) {
                            list.addAll(((FolderItem) item).getItemList());
                        }
                    }
                }
                laidOut = list;
            }
            return laidOut;
        } finally {
            g.unlock();
        }
    }

    public AbstractItem j(int position) {
        return k().get(position);
    }

    /** The shown position of the index-th item of the list set (its end for the list's size). */
    public int m(int index) {
        int position = 0;
        List list = b;
        for (int i = 0; list != null && i < index && i < list.size(); i++) {
            Object item = list.get(i);
            position += 1;
            if (item instanceof FolderItem && ((FolderItem) item).isOpen()) {
                position += ((FolderItem) item).getItemList().size();
            }
        }
        return position;
    }

    /** Closes the folder: its items leave the shown list. */
    public void g(FolderItem folder) {
        int position = k().indexOf(folder);
        folder.setOpen(false);
        d.set(true);
        if (position >= 0) {
            h.notifyItemRangeRemoved(position + 1, folder.getItemList().size());
        }
    }

    /** Opens the folder: its items are shown after it. */
    public void p(FolderItem folder) {
        folder.setOpen(true);
        d.set(true);
        int position = k().indexOf(folder);
        if (position >= 0) {
            h.notifyItemRangeInserted(position + 1, folder.getItemList().size());
        }
    }
}
