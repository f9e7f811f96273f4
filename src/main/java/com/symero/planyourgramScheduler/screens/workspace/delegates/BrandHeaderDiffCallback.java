/*
 * Decides for DiffUtil whether two header items are the same row, whether that row needs a rebind,
 * and whether the rebind can be limited to the name and avatar.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for brand header rows; a shared singleton because it keeps no state.
 */import androidx.recyclerview.widget.DiffUtil;

public final class BrandHeaderDiffCallback extends DiffUtil.ItemCallback {
    
	public static final BrandHeaderDiffCallback instance = new BrandHeaderDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        BrandHeaderItem a = (BrandHeaderItem)oldItem;
        BrandHeaderItem b = (BrandHeaderItem)newItem;
        Intrinsics.checkNotNullParameter(a, "oldItem");
        Intrinsics.checkNotNullParameter(b, "newItem");
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Rows match by id, so a renamed brand keeps its row and is reported as a change rather than a
     * removal and insertion.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        BrandHeaderItem a = (BrandHeaderItem)oldItem;
        BrandHeaderItem b = (BrandHeaderItem)newItem;
        Intrinsics.checkNotNullParameter(a, "oldItem");
        Intrinsics.checkNotNullParameter(b, "newItem");
        return Intrinsics.areEqual(a.itemId, b.itemId);
    }
	
	@Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
		BrandHeaderItem oldHeader = (BrandHeaderItem)oldItem;
        BrandHeaderItem newHeader = (BrandHeaderItem)newItem;
        Intrinsics.checkNotNullParameter(oldHeader, "oldItem");
        Intrinsics.checkNotNullParameter(newHeader, "newItem");
        // Only a brand name change yields a payload; e.g. a change to canEdit or userName alone
        // returns null, which makes the delegate do a full bind that also refreshes the edit view.
        ArrayList changes = null;
        if(!Intrinsics.areEqual(oldHeader.brandName, newHeader.brandName)) {
            changes = new ArrayList();
            changes.add(BrandHeaderChangePayload.instance);
        }

        return changes;
    }
}
