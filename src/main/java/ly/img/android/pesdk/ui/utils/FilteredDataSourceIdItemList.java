/*
 * Keeps a filtered, order-preserving mirror of a source DataSourceArrayList of id items and
 * updates it from the source's change callbacks. Each added or changed source item is tested
 * against the ItemPredicate and is then inserted, removed or left alone. Inserts go after the
 * nearest earlier source item already present, so relative source order is kept.
 * invalidateWrapperList re-syncs every item, and it runs when the filter is set and when the
 * source reports itself invalid. setSource only moves the callback registration and leaves the
 * current contents until the next notification or re-sync.
 */
package ly.img.android.pesdk.ui.utils;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.ListChangeListener;

import app.permissions.ItemPredicate;

public final class FilteredDataSourceIdItemList<T extends AbstractIdItem> extends DataSourceIdItemList<T> implements ListChangeListener {
    /**
     * Null lets every item through; otherwise isAvailable decides whether a source item belongs
     * here.
     */
    private ItemPredicate filter;
    /**
     * The default instance gets no callback from this class, so no notifications arrive until
     * setSource installs another list.
     */
    private DataSourceArrayList<T> source = new DataSourceArrayList();

    // Inserts the source item right after the nearest preceding source item that is already in this list.
    private final void addItemFromSource(int sourceItemIndex) {
        T sourceItem = this.source.get(sourceItemIndex);
        // Example: with source [A,B,C] and only A present here, inserting C checks B (absent) and
        // then A at index 0, so C goes to index 1; if no earlier item is present the item goes to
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
                    // Stepping back re-checks the element that shifted into slot i after the
                    // removal.
                    i--;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void listItemsAdded(List<?> list, int firstInsertedIndex, int count) {
        Intrinsics.checkNotNullParameter(list, "data");
        for (int i = firstInsertedIndex; i < count; i++) {
            // The index refers to the source list, because listItemAdded reads the item from the
            // source field rather than from the list argument.
            listItemAdded(list, i);
        }
    }

    @Override
    public void listItemAdded(List<?> list, int insertedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The item comes from the stored source, so the notification is expected to come from the
        // current source.
        T sourceItem = this.source.get(insertedIndex);
        ItemPredicate itemPredicate = this.filter;
        // A passing item is inserted in source order; a failing item is removed in case it is
        // already present.
        if (itemPredicate == null || itemPredicate.isAvailable(sourceItem)) {
            addItemFromSource(insertedIndex);
        } else {
            remove(sourceItem);
        }
    }

    @Override
    public void listInvalid(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Rebuilds the whole mirror against the current source and filter instead of applying a
        // delta.
        invalidateWrapperList();
    }

    @Override
    public void listItemsRemoved(List<?> list, int firstDeletedIndex, int count) {
        // Nothing happens here because the matching item was already removed in the before-removal
        // callback, while the source could still return it.
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void listItemRemoved(List<?> list, int deletedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void beforeListItemsRemoved(List<?> list, int firstDeletedIndex, int count) {
        Intrinsics.checkNotNullParameter(list, "data");
        int i = firstDeletedIndex;
        if (i <= count) {
            while (true) {
                // Runs before the source deletes anything, so source.get still returns the items
                // that are about to go; the loop includes the index equal to count.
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
        // The item is looked up by value in this list, so its position here does not need to match
        // its source index.
        remove(this.source.get(deletedIndex));
    }

    @Override
    public void listItemChanged(List<?> list, int changedIndex) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Items no longer in the source are purged first, so the contains check below reflects
        // only current source items.
        searchAndDestroyUnreferencedItems();
        ItemPredicate itemPredicate = this.filter;
        T sourceItem = this.source.get(changedIndex);
        boolean found = contains(sourceItem);
        boolean matches = true;
        if (itemPredicate != null && !itemPredicate.isAvailable(sourceItem)) {
            matches = false;
        }
        // Passing and absent means insert; failing and present means remove; the two other
        // combinations leave the list as it is.
        if (matches && !found) {
            addItemFromSource(changedIndex);
        } else if (!matches && found) {
            remove(sourceItem);
        }
    }

    public final void setSource(DataSourceArrayList<T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        DataSourceArrayList dataSourceArrayList = this.source;
        // The identity check keeps a single registration when the same list is passed again;
        // otherwise the listener moves from the old list to the new one.
        if (dataSourceArrayList != list) {
            dataSourceArrayList.removeCallback(this);
            this.source = list;
            list.addCallback(this);
        }
    }

    public final void setFilter(ItemPredicate filter) {
        this.filter = filter;
        // Re-syncs immediately, so the new filter applies to every current source item.
        invalidateWrapperList();
    }

    public final void invalidateWrapperList() {
        // Example: source [A,B,C], the filter passes A and C, and this list holds [B]: A is
        // inserted at 0, giving [A,B], B is removed, and C is placed after A, giving [A,C]. The
        // final purge then drops anything the source no longer holds.
        int sourceSize = this.source.size();
        for (int i = 0; i < sourceSize; i++) {
            T sourceItem = this.source.get(i);
            boolean found = contains(sourceItem);
            ItemPredicate itemPredicate = this.filter;
            boolean matches = itemPredicate == null || itemPredicate.isAvailable(sourceItem);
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
