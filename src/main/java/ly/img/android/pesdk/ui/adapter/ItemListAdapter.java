/*
 * A RecyclerView adapter that shows the items of its data source, toggles folders on click, keeps
 * one selected item and lets space-fill items share the list's leftover length. Changes the list
 * reports through ListChangeListener are handled by runnables posted to the main thread. Space
 * filling is armed in onAttachedToRecyclerView when the list matches its parent along the scroll
 * axis, runs once every item is an attached child, and is armed again by each full data-set
 * change. Each created holder is numbered from lastViewType and tracked weakly in holders, so its
 * item holders can be told of attach and detach.
 */
package ly.img.android.pesdk.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.utils.CallbackRegistry;
import ly.img.android.pesdk.utils.ListChangeListener;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ItemListAdapter extends RecyclerView.Adapter implements ListChangeListener
{
    /**
     * Reached by bindHolder through each holder's j. replaceItems clears its h and increments its
     * d, and onDetachedFromRecyclerView clears its b and c.
     */
    public final f_2 viewHolderPool = new f_2(this);
    public final ItemDataSource dataSource = new ItemDataSource(this);
    public i_2 itemClickListener;
    public DataSourceInterface selectedItem;
    public boolean vertical = false;
    /**
     * Numbers each new holder. It starts at Integer.MIN_VALUE + 1, so the first holder gets
     * -2147483646. onDetachedFromRecyclerView resets it to Integer.MIN_VALUE, so the next holder
     * after a detach gets -2147483647.
     */
    public int lastViewType = -2147483647;
    /**
     * Weak references to each created holder, keyed by its number. They are read only on detach,
     * to call onDetached on the item holders in each live holder's c.
     */
    public final SparseArray holders = new SparseArray<>(40);
    /**
     * Starts true. onAttachedToRecyclerView and the data observer set it, and
     * onViewAttachedToWindow clears it when it posts fillSpace, so one arming gives at most one
     * pass.
     */
    public boolean sizeCheckPending = true;
    public RecyclerView recyclerView;
    private RecyclerView.AdapterDataObserver sizeObserver;

    public final void resetSpaceFillItems()
    {
        int i = 0;
        while (i < this.dataSource.k().size()) {
            AbstractItem abstractItem = this.dataSource.j(i);
            if(abstractItem instanceof SpaceFillItem)
            {
                ((SpaceFillItem)abstractItem).reset();
            }
            ++i;
        }
        // Besides redrawing every row, this full change reaches the observer's onChanged and
        // re-arms sizeCheckPending, so the reset items get a new share of space.
        this.notifyDataSetChanged();
    }

    public final void handleItemClick(DataSourceInterface dataSourceInterface)
    {
        // A folder is passed to g when open and to p when closed, then marked dirty so its row
        // rebinds even though the item object is the same. The listener still gets every click,
        // folder or not.
        if(dataSourceInterface instanceof FolderItem)
        {
            if(((FolderItem)dataSourceInterface).isOpen())
            {
                this.dataSource.g((FolderItem)dataSourceInterface);
            }
            else
            {
                this.dataSource.p((FolderItem)dataSourceInterface);
            }
            this.markItemDirty(dataSourceInterface);
        }
        i_2 onItemClickListener = this.itemClickListener;
        if(onItemClickListener != null)
        {
            onItemClickListener.onItemClick(dataSourceInterface);
        }
    }

    public final AbstractItem getItem(int position)
    {
        ItemDataSource dataSource = this.dataSource;
        // A position at or past the end gives null rather than throwing: with 3 items, getItem(3)
        // returns null.
        return dataSource != null && dataSource.k().size() > position ? dataSource.j(position) : null;
    }

    public final int getSelectedPosition()
    {
        DataSourceInterface dataSourceInterface = this.selectedItem;
        // Since indexOf is used, this is -1 when nothing is selected or the selected item is no
        // longer in the list.
        return this.dataSource.k().indexOf(dataSourceInterface);
    }

    /**
     * Shares the list's leftover space among its space-fill items by weight: the list's length
     * less its children's, never below 0.
     */
    final void fillSpace()
    {
        List dataList = this.dataSource.b;
        if (dataList != null)
        {
            int weightSum = 0;
            for (Object item : dataList)
            {
                if (item instanceof SpaceFillItem)
                {
                    weightSum += ((SpaceFillItem) item).getWeight();
                }
            }
            // With 1000 px of width and children 300 and 400 px wide, 300 px remain. Two
            // space-fill items of weight 1 and 2 then each receive (300, 3).
            int space = this.vertical ? this.recyclerView.getHeight() : this.recyclerView.getWidth();
            // Only attached children are counted, which is why this pass waits until getChildCount
            // equals getItemCount.
            for (int childIndex = 0; childIndex < this.recyclerView.getChildCount(); childIndex++)
            {
                android.view.View view = this.recyclerView.getChildAt(childIndex);
                if (view != null)
                {
                    space -= this.vertical ? view.getMeasuredHeight() : view.getMeasuredWidth();
                }
            }
            for (Object item : dataList)
            {
                if (item instanceof SpaceFillItem)
                {
                    ((SpaceFillItem) item).setSpaceRemaining(Math.max(space, 0), weightSum);
                    // notifyItemChanged goes to the item-range observer methods, not onChanged, so
                    // this rebind does not re-arm sizeCheckPending and start another pass.
                    this.markItemDirty((SpaceFillItem) item);
                }
            }
        }
    }

    public final void markItemDirty(DataSourceInterface dataSourceInterface)
    {
        if(this.dataSource != null)
        {
            // The dirty flag is what makes bindHolder rebind an item its holder already shows. A
            // notification without a payload takes the full bind path.
            dataSourceInterface.setDirtyFlag(true);
            this.notifyItemChanged(this.dataSource.k().indexOf(dataSourceInterface));
        }
    }

    /// This is executed when binding the items in the list
    public final void bindHolder(h_2 dataSourceViewHolder, int position, final List list)
    {
        boolean selected = false;
        // A non-empty payload list, as sent by setSelectedItem, only refreshes the selected state
        // and skips the rest of binding.
        if(list != null && list.size() > 0)
        {
            dataSourceViewHolder.e(this.getSelectedPosition() == position);
        }
        else
        {
            final AbstractItem item = this.getItem(position);
            if(item != null)
            {
                // The flavor is found by walking entries 0 to remaining. When an open folder's
                // sub-item count is below remaining - i, that count is taken off remaining;
                // otherwise one is taken off and the flavor switches to sub-item, never switching
                // back. With an open folder of 5 sub-items at index 0, position 3 fails 5 < 3, so
                // remaining becomes 2 and the flavor becomes the sub-item one. Position 7 passes 5
                // < 7, so remaining becomes 2 and the plain list flavor stays.
                String s = "FLAVOR_OPTION_LIST";
                int remaining = position;
                for(int i = 0; i <= remaining;){
                    /// Getting the Item at index i
                    final AbstractItem current = this.dataSource.j(i);
                    int nextRemaining = remaining;
                    String s2 = s;
                    if(current instanceof FolderItem)
                    {
                        nextRemaining = remaining;
                        s2 = s;
                        if (((FolderItem) current).isOpen()) {
                            final int size = ((FolderItem) current).getItemList().size();
                            int newRemaining;
                            if (size < remaining - i) {
                                newRemaining = remaining - size;
                            } else {
                                newRemaining = remaining - 1;
                                s2 = "FLAVOR_OPTION_LIST_FOLDER_SUBITEM";
                            }
                            nextRemaining = newRemaining;
                        }
                    }
                    ++i;
                    remaining = nextRemaining;
                    s = s2;
                }

                if(getSelectedPosition() == position){
                    selected = true;
                }
                // The flavor is stored on the holder before d(item) is called.
                dataSourceViewHolder.g = s;
                final k_2 viewHolder = dataSourceViewHolder.d(item);
                viewHolder.onAttached();
                dataSourceViewHolder.f = viewHolder.receiveTouches;

                /// This is executed when the dataSource is changed
                if (!item.equals(dataSourceViewHolder.d) || item.isDirty()) {
                    // A full rebind happens only when the holder shows a different item by equals
                    // or the item is dirty; otherwise only the selection below is applied.
                    item.setDirtyFlag(false);
                    dataSourceViewHolder.d = item;
                    viewHolder.bindData(item);
                    item.onBind(viewHolder.itemView);
                    final f_2 viewHolderPool = dataSourceViewHolder.j.viewHolderPool;
                    final Reference selfReference = dataSourceViewHolder.h;
                    final ReentrantLock lock = viewHolderPool.e;
                    // Under the pool's lock, the holder's weak reference is looked up in b. If it
                    // is absent, it is stored under the current j, which is then incremented.
                    // Either way, the key is added to h.
                    lock.lock();
                    int key;
                    final int index = viewHolderPool.b.indexOfValue(selfReference);
                    if (index < 0) {
                        final int requestCounter = viewHolderPool.j;
                        viewHolderPool.j = requestCounter + 1;
                        key = requestCounter;
                        viewHolderPool.b.put(key, selfReference);
                    } else {
                        key = viewHolderPool.b.keyAt(index);
                    }

                    viewHolderPool.h.add(key);
                    lock.unlock();

                    // The referent is read after unlocking. If the holder has been collected, its
                    // key is dropped from b; otherwise its e is stored in c under that key.
                    final h_2 dataSourceViewHolder2 = (h_2) selfReference.get();
                    if(dataSourceViewHolder2 != null) {
                        viewHolderPool.c.put(key, dataSourceViewHolder2.e);
                    }
                    else {
                        viewHolderPool.b.remove(key);
                    }

                    viewHolderPool.a();
                }

                // Selection is applied on every full bind, whether or not the item was rebound.
                dataSourceViewHolder.e(selected);
            }
        }
    }

    public final void replaceItems(final ArrayList list)
    {
        final f_2 viewHolderPool = this.viewHolderPool;
        // These two pool updates happen on every call, even when the same list object is passed
        // again.
        viewHolderPool.h.clear();
        viewHolderPool.d.incrementAndGet();
        final ItemDataSource dataSource = this.dataSource;
        final List currentList = dataSource.b;
        // Lists are compared by identity, so passing the list already held changes nothing else.
        if (currentList != list) {
            dataSource.a_3 = true;
            final Object lockObject = dataSource.g;
            if (currentList != list) {
                final ReentrantLock lock = (ReentrantLock) lockObject;
                lock.lock();
                try {
                    // b is read again under the lock, so a list swapped in between the first read
                    // and acquiring the lock is compared too.
                    final Object previousList = dataSource.b;
                    if (previousList != list) {
                        final Object callback = dataSource.f;
                        // Move the change callback from the old list to the new one
                        if (previousList instanceof CallbackRegistry) {
                            ((CallbackRegistry) previousList).removeCallback((ListChangeListener) callback);
                        }
                        dataSource.b = list;
                        dataSource.d.set(true);
                        if (list instanceof CallbackRegistry) {
                            ((CallbackRegistry) list).addCallback((ListChangeListener) callback);
                        }
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                final ReentrantLock lock = (ReentrantLock) lockObject;
                lock.lock();
                dataSource.d.set(true);
                lock.unlock();
            }
            this.resetSpaceFillItems();
        }
    }

    @Override
    public final int getItemCount()
    {
        if(this.dataSource == null) {
            return 0;
        }
        return this.dataSource.k().size();
    }

    @Override
    public final long getItemId(final int position)
    {
        return super.getItemId(position);
    }

    public final void setItems(final List items)
    {
        // The list must be an ArrayList; any other List type makes this cast throw
        // ClassCastException.
        replaceItems((ArrayList) items);
    }

    public final void setSelectedItem(final DataSourceInterface dataSourceInterface)
    {
        if(this.dataSource != null) {
            int position = this.getSelectedPosition();
            // Both positions come from looking up selectedItem, so the old one must be notified
            // before the field changes and the new one after. The non-null payloads send both rows
            // down bindHolder's selection-only path.
            this.notifyItemChanged(position, new Object());
            this.selectedItem = dataSourceInterface;
            position = this.getSelectedPosition();
            this.notifyItemChanged(position, new Object());
        }
    }

    @Override
    public final void beforeListItemRemoved(final List list, final int index) {
    }

    @Override
    public final void beforeListItemsRemoved(final List list, final int start, final int end) {
    }

    @Override
    public final void listInvalid(final List list) {
        // Dropping the selection keeps it from pointing into the invalidated list.
        this.selectedItem = null;
        this.resetSpaceFillItems();
    }

    @Override
    public final void listItemAdded(final List list, final int index)
    {
        // Single-index events are not notified here but posted through ThreadUtils.runOnMainThread
        // as a runnable a with the index and a kind code: 1 for added, 0 for changed, 2 for
        // removed.
        ThreadUtils.runOnMainThread(new a(this, index, 1));
    }

    @Override
    public final void listItemChanged(final List list, final int index) {
        ThreadUtils.runOnMainThread(new a(this, index, 0));
    }

    @Override
    public final void listItemRemoved(final List list, final int index) {
        ThreadUtils.runOnMainThread(new a(this, index, 2));
    }

    @Override
    public final void listItemsAdded(final List list, final int start, final int end)
    {
        // Ranged events go through b_2 with start, end and a code: 0 for added, 1 for removed.
        ThreadUtils.runOnMainThread(new b_2(this, start, end, 0));
    }

    @Override
    public final void listItemsRemoved(final List list, final int start, final int end)
    {
        ThreadUtils.runOnMainThread(new b_2(this, start, end, 1));
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // the paging observer androidx.paging.j2_2 (kind 4, R8-merged, in no file), written in place: a change
        // of the list asks again for the size check of its space-fill items
        if (this.sizeObserver == null) {
            // The null check keeps repeated attaches from registering more observers. Only
            // notifyDataSetChanged reaches onChanged; item-range notifications fall to the empty
            // default methods.
            this.sizeObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // With no recycler view or with a grid layout manager, the flag is cleared
                    // instead of set.
                    sizeCheckPending = ItemListAdapter.this.recyclerView != null && !(ItemListAdapter.this.recyclerView.getLayoutManager() instanceof GridLayoutManager);
                }
            };
            this.registerAdapterDataObserver(this.sizeObserver);
        }
        this.recyclerView = recyclerView;
        boolean pending = false;
        // Space filling is armed only outside a grid layout manager, and only when the size along
        // the scroll axis is -1, which is ViewGroup.LayoutParams.MATCH_PARENT. A fixed or
        // wrap-content size leaves it off.
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            int size;
            if (this.vertical) {
                size = this.recyclerView.getLayoutParams().height;
            }
            else {
                size = this.recyclerView.getLayoutParams().width;
            }
            if (-1 == size) {
                pending = true;
            }
        }
        this.sizeCheckPending = pending;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // A null payload list forces the full bind path.
        this.bindHolder((h_2)viewHolder, position, null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
    {
        // The incoming viewType is ignored. The number only identifies the holder, both in its
        // constructor and as its key in holders. At Integer.MAX_VALUE the step is 2, so the sum
        // wraps to Integer.MIN_VALUE + 1.
        final int lastViewType = this.lastViewType;
        // Skip Integer.MIN_VALUE when the counter overflows
        int lastViewType2;
        if (lastViewType == Integer.MAX_VALUE) {
            lastViewType2 = 2;
        }
        else {
            lastViewType2 = 1;
        }
        this.lastViewType = lastViewType + lastViewType2;
        final h_2 value = new h_2(this, viewGroup.getContext(), this.lastViewType);
        this.holders.put(this.lastViewType, new WeakReference<>(value));
        return value;
    }

    @Override
    public final void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only holders still reachable through their weak references have their item holders told
        // onDetached; collected ones are skipped.
        for (int i = 0; i < this.holders.size(); ++i) {
            final Reference element = (Reference)this.holders.get(this.holders.keyAt(i));
            h_2 dataSourceViewHolder;
            if (element != null) {
                dataSourceViewHolder = (h_2)element.get();
            }
            else {
                dataSourceViewHolder = null;
            }
            if (dataSourceViewHolder != null) {
                for (k_2 viewHolder : (Collection<k_2>) dataSourceViewHolder.c.values()) {
                    viewHolder.onDetached();
                }
            }
        }
        this.holders.clear();
        final f_2 viewHolderPool = this.viewHolderPool;
        viewHolderPool.b.clear();
        viewHolderPool.c.clear();
        this.lastViewType = Integer.MIN_VALUE;
    }

    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
        final h_2 dataSourceViewHolder = (h_2)viewHolder;
        if (this.sizeCheckPending) {
            ViewGroup recycler = this.recyclerView;
            // Filling waits until every item is an attached child so that fillSpace can subtract
            // all their sizes. Posting runs it later from the view's message queue rather than
            // during this attach.
            if (recycler != null && recycler.getChildCount() == this.getItemCount()) {
                this.sizeCheckPending = false;
                // the merged runnable LocationsTask (kind 16, on the camera module), written in place
                this.recyclerView.post(this::fillSpace);
            }
        }
        // Item holders get onAttached here each time the row is attached, in addition to the call
        // in bindHolder.
        for (k_2 itemViewHolder : (Collection<k_2>) dataSourceViewHolder.c.values()) {
            itemViewHolder.onAttached();
        }
        super.onViewAttachedToWindow(dataSourceViewHolder);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final List list) {
        this.bindHolder((h_2)viewHolder, position, list);
    }
}
