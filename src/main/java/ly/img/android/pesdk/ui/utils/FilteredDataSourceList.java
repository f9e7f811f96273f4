/*
 * Mirrors a source DataSourceArrayList while keeping only the items that a PermissionFilter
 * accepts, and stays in sync by listening to the source's change callbacks. Passing items are
 * inserted after the nearest earlier source item already present, so source order is preserved.
 * Failing items and items gone from the source are removed. invalidateWrapperList re-checks
 * everything, and it runs when the filter is set and when the source reports itself invalid.
 * setSource moves the callback registration but leaves the existing contents until the next
 * notification or re-sync.
 */
package ly.img.android.pesdk.ui.utils;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.ListChangeListener;

import app.permissions.PermissionFilter;

public final class FilteredDataSourceList<T> extends DataSourceArrayList<T> implements ListChangeListener {
    /**
     * Null accepts all items; otherwise test decides membership.
     */
    private PermissionFilter filter;
    /**
     * This default list is never given this listener, so callbacks start only after setSource
     * replaces it.
     */
    private DataSourceArrayList<T> source = new DataSourceArrayList(false);

    public FilteredDataSourceList() {
        super(false);
    }

    // Inserts the source item right after the nearest preceding source item that is already in this list.
    private final void addItemFromSource(int sourceItemIndex) {
        T sourceItem = this.source.get(sourceItemIndex);
        // Example: with source [A,B,C] and only A present here, adding C skips the absent B, finds
        // A at index 0 and inserts C at index 1; with no earlier item present the item goes to
        // index 0.
        for (int i = sourceItemIndex - 1; i > -1; i--) {
            int previousIndexOfItem = indexOf(this.source.get(i));
            if (previousIndexOfItem > -1) {
                add(previousIndexOfItem + 1, sourceItem);
                return;
            }
        }
        add(0, sourceItem);
    }

    // Removes items that are no longer in the source; errors while the list shrinks are ignored.
    private final void searchAndDestroyUnreferencedItems() {
        int size = size();
        for (int i = 0; i < size; i++) {
            try {
                if (!this.source.contains(get(i))) {
                    remove(i);
                    // Stepping back re-checks the element that moved into slot i after the
                    // removal.
                    i--;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void listItemAdded(List<?> list, int insertedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The item is read from the source field rather than from the list argument, so the
        // callback is expected to come from the current source.
        T sourceItem = this.source.get(insertedIndex);
        PermissionFilter filter = this.filter;
        // An accepted item is inserted in order; a rejected one is removed in case it was already
        // present.
        if (filter == null || filter.test(sourceItem)) {
            addItemFromSource(insertedIndex);
        } else {
            remove(sourceItem);
        }
    }

    @Override
    public void listInvalid(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // A bulk invalidation triggers a full re-sync rather than an incremental update.
        invalidateWrapperList();
    }

    @Override
    public void listItemsRemoved(List<?> list, int firstDeletedIndex, int count) {
        // Deletions were already mirrored in the before-removal callbacks, while the source still
        // held the items.
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void listItemRemoved(List<?> list, int deletedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void listItemsAdded(List<?> list, int firstInsertedIndex, int count) {
        Intrinsics.checkNotNullParameter(list, "data");
        for (int i = firstInsertedIndex; i < count; i++) {
            // Each index is handed to listItemAdded, which reads the item from the source list.
            listItemAdded(list, i);
        }
    }

    @Override
    public void beforeListItemsRemoved(List<?> list, int firstDeletedIndex, int count) {
        Intrinsics.checkNotNullParameter(list, "data");
        int i = firstDeletedIndex;
        if (i <= count) {
            while (true) {
                // Runs before the source deletes, so source.get still returns each doomed item;
                // the loop includes the index equal to count.
                remove(this.source.get(i));
                if (i == count) {
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public void beforeListItemRemoved(List<?> list, int deletedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Removal is by value, so the item's position here need not match its source index.
        remove(this.source.get(deletedIndex));
    }

    @Override
    public void listItemChanged(List<?> list, int changedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The purge runs first so that contains below sees only items still in the source.
        searchAndDestroyUnreferencedItems();
        PermissionFilter filter = this.filter;
        T sourceItem = this.source.get(changedIndex);
        boolean found = contains(sourceItem);
        boolean matches = true;
        if (filter != null && !filter.test(sourceItem)) {
            matches = false;
        }
        // Accepted and absent means insert; rejected and present means remove; any other
        // combination is left unchanged.
        if (matches && !found) {
            addItemFromSource(changedIndex);
        } else if (!matches && found) {
            remove(sourceItem);
        }
    }

    public final void setSource(DataSourceArrayList<T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        DataSourceArrayList dataSourceArrayList = this.source;
        // The identity check prevents double registration when the same list is set twice.
        if (dataSourceArrayList != list) {
            dataSourceArrayList.removeCallback(this);
            this.source = list;
            list.addCallback(this);
        }
    }

    public final void setFilter(PermissionFilter filter) {
        this.filter = filter;
        // Re-syncs at once so the new filter takes effect on every current source item.
        invalidateWrapperList();
    }

    public final void invalidateWrapperList() {
        // Walks the source in order so that each insert finds its earlier neighbours already
        // placed. Example: source [A,B,C], filter accepts A and C, and this list holds [B]; this
        // gives [A,B], then [A], then [A,C]. The purge afterwards drops items that have left the
        // source.
        int sourceSize = this.source.size();
        for (int i = 0; i < sourceSize; i++) {
            T sourceItem = this.source.get(i);
            boolean found = contains(sourceItem);
            PermissionFilter filter = this.filter;
            boolean matches = filter == null || filter.test(sourceItem);
            if (!matches || found) {
                if (!matches && found) {
                    remove(sourceItem);
                }
            } else {
                addItemFromSource(i);
            }
        }
        searchAndDestroyUnreferencedItems();
    }
}
