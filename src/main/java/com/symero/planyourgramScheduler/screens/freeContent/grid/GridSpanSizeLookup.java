/*
 * Decides how many grid columns each adapter position takes, for two different grids picked by
 * kind. Kind 0 reads view types from a FreeContentGridFragment's adapter, and any other kind reads
 * them from a CollectionViewHolder's containers adapter. The owner must be of the type that
 * matches kind, or the cast in getSpanSize throws.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionViewHolder;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ViewTypes;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final Object owner;

    public GridSpanSizeLookup(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        int kind = this.kind;
        int defaultSpan = 1;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // View type 1 spans the whole three-column row
                    int itemViewType = ((FreeContentGridFragment) owner).getAdapter().getItemViewType(position);
                    // Example: view type 1 returns 3 and fills the row. View type 0, or any other
                    // value, returns 1 for a single cell.
                    return itemViewType != 0 && itemViewType == 1 ? 3 : defaultSpan;
                }
            default:
                {
                    // The loading row spans the whole four-column row
                    CollectionViewHolder holder = (CollectionViewHolder) owner;
                    int unset = CollectionViewHolder.UNSET;
                    // Example: a LOADING row returns 4 and fills the row. Every other view type
                    // returns 1.
                    return (holder.getContainersAdapter().getValue()
                            .getItemViewType(position) == ViewTypes.LOADING.ordinal() ? 1 : 0) != 0 ? 4 : defaultSpan;
                }
        }
    }
}
