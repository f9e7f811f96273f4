package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for brand divider rows: identity by itemId, content by full equality.
 */
public final class DelegateItemDiffCallback extends DiffUtil.ItemCallback {
    public static final DelegateItemDiffCallback INSTANCE = new DelegateItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Only brand divider rows may use this callback; other item types throw ClassCastException
        // on cast.
        BrandDividerItem brandDividerItem = (BrandDividerItem) obj;
        BrandDividerItem brandDividerItem2 = (BrandDividerItem) obj2;
        Intrinsics.checkNotNullParameter(brandDividerItem, "oldItem");
        Intrinsics.checkNotNullParameter(brandDividerItem2, "newItem");
        return Intrinsics.areEqual(brandDividerItem, brandDividerItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BrandDividerItem brandDividerItem = (BrandDividerItem) obj;
        BrandDividerItem brandDividerItem2 = (BrandDividerItem) obj2;
        Intrinsics.checkNotNullParameter(brandDividerItem, "oldItem");
        Intrinsics.checkNotNullParameter(brandDividerItem2, "newItem");
        return Intrinsics.areEqual(brandDividerItem.itemId, brandDividerItem2.itemId);
    }
}
