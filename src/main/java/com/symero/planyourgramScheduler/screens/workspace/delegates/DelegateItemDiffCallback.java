/*
 * Defines the DiffUtil rules for BrandDividerItem lists. Both items are cast to BrandDividerItem,
 * so any other item type fails with ClassCastException. Rows match on itemId and contents are
 * compared with BrandDividerItem's equals. getChangePayload is not overridden, so every content
 * change becomes a full rebind.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DelegateItemDiffCallback extends DiffUtil.ItemCallback {
    public static final DelegateItemDiffCallback INSTANCE = new DelegateItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        BrandDividerItem oldDivider = (BrandDividerItem) oldItem;
        BrandDividerItem newDivider = (BrandDividerItem) newItem;
        Intrinsics.checkNotNullParameter(oldDivider, "oldItem");
        Intrinsics.checkNotNullParameter(newDivider, "newItem");
        return Intrinsics.areEqual(oldDivider, newDivider);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        BrandDividerItem oldDivider = (BrandDividerItem) oldItem;
        BrandDividerItem newDivider = (BrandDividerItem) newItem;
        Intrinsics.checkNotNullParameter(oldDivider, "oldItem");
        Intrinsics.checkNotNullParameter(newDivider, "newItem");
        return Intrinsics.areEqual(oldDivider.itemId, newDivider.itemId);
    }
}
