/*
 * Tells DiffUtil how footer rows change: two rows are the same row when their ids match, they need
 * a rebind when the items are not equal, and a change in the available-brands count is reported as
 * a payload so the rebind can be partial.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for the footer row; despite the name it compares WorkspaceFooterItem values.
 */import androidx.recyclerview.widget.DiffUtil;

public final class AccountSettingsDiffCallback extends DiffUtil.ItemCallback {
	/**
	 * Shared by every adapter; the class has no fields, so one instance serves all diffs.
	 */
	public static final AccountSettingsDiffCallback instance = new AccountSettingsDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		WorkspaceFooterItem a = (WorkspaceFooterItem)oldItem;
        WorkspaceFooterItem b = (WorkspaceFooterItem)newItem;
        Intrinsics.checkNotNullParameter(a, "oldItem");
        Intrinsics.checkNotNullParameter(b, "newItem");
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        WorkspaceFooterItem a = (WorkspaceFooterItem)oldItem;
        WorkspaceFooterItem b = (WorkspaceFooterItem)newItem;
        Intrinsics.checkNotNullParameter(a, "oldItem");
        Intrinsics.checkNotNullParameter(b, "newItem");
        return Intrinsics.areEqual(a.id, b.id);
    }

    @Override
	public final Object getChangePayload(Object oldItem, Object newItem) {
        WorkspaceFooterItem oldFooter = (WorkspaceFooterItem)oldItem;
        WorkspaceFooterItem newFooter = (WorkspaceFooterItem)newItem;
        Intrinsics.checkNotNullParameter(oldFooter, "oldItem");
        Intrinsics.checkNotNullParameter(newFooter, "newItem");
        // Null means no payload, and RecyclerView then does a full bind; e.g. a count going from 2
        // to 3 yields a one-element list holding FooterAvailableBrandsPayload, while a change
        // elsewhere with an equal count yields null.
        ArrayList changes = null;
        if(!Intrinsics.areEqual(oldFooter.availableBrandsCount, newFooter.availableBrandsCount)) {
            changes = new ArrayList();
            changes.add(FooterAvailableBrandsPayload.INSTANCE);
        }

        return changes;
    }
}
