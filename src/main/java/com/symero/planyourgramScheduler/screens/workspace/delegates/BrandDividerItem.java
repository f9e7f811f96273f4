/*
 * Identifies a divider row by its id alone, so two dividers with the same id are equal and
 * DiffUtil sees no change between them.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class BrandDividerItem implements DelegateItem {
	public final String itemId;

	public BrandDividerItem(String itemId) {
		// A non-null id is required; getId, equals and hashCode all read it.
		Intrinsics.checkNotNullParameter(itemId, "id");
		this.itemId = itemId;
	}

	@Override
	public final String getId() {
		return this.itemId;
	}
	
	@Override
	public final String toString() {
		return "BrandDividerItem(id=" + this.itemId + ')';
	}
	
	@Override
    public final boolean equals(Object other) {
        if(this == other)
            return true;
        else if(!(other instanceof BrandDividerItem))
            return false;
        else {
			BrandDividerItem that = (BrandDividerItem)other;
            return Intrinsics.areEqual(itemId, that.itemId);
        }
    }

	@Override
	public final int hashCode() {
		// Uses only the id, matching equals.
		return this.itemId.hashCode();
	}
}
