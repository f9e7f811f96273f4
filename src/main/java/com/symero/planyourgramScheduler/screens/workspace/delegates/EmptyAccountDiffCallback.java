/*
 * Decides for DiffUtil whether two empty-account items are the same row and whether that row needs
 * a rebind.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for empty-account rows; there is no payload method, so any content change rebinds the
 * whole row.
 */import androidx.recyclerview.widget.DiffUtil;

public final class EmptyAccountDiffCallback extends DiffUtil.ItemCallback {
    
	public static final EmptyAccountDiffCallback instance = new EmptyAccountDiffCallback();

    /**
     * Compares id, brandId, businessId, platform and canAddNewAccount through equals;
     * platformIconRes is left out but follows from platform, so e.g. a flipped canAddNewAccount
     * alone triggers a rebind.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		EmptyAccountItem a = (EmptyAccountItem)oldItem;
        EmptyAccountItem b = (EmptyAccountItem)newItem;
        Intrinsics.checkNotNullParameter(a, "oldItem");
        Intrinsics.checkNotNullParameter(b, "newItem");
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Rows match by id alone.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        EmptyAccountItem a = (EmptyAccountItem)oldItem;
        EmptyAccountItem b = (EmptyAccountItem)newItem;
        Intrinsics.checkNotNullParameter(a, "oldItem");
        Intrinsics.checkNotNullParameter(b, "newItem");
        return Intrinsics.areEqual(a.itemId, b.itemId);
    }
}
