/*
 * Compares workspace header rows for DiffUtil. Identity is by id and content by full equality. For
 * a row that is the same item but changed, it returns a list of marker payloads naming what
 * changed, so the header can be rebound in part.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * Shared, stateless diff callback for header rows. Any item that is not a WorkspaceHeaderItem
 * fails the casts with ClassCastException.
 */import androidx.recyclerview.widget.DiffUtil;

public final class WorkspaceItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Holds no fields, so one shared instance serves every list.
     */
    public static final WorkspaceItemDiffCallback INSTANCE = new WorkspaceItemDiffCallback();

    // Same contents: the whole items are equal.
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        WorkspaceHeaderItem oldItem = (WorkspaceHeaderItem) oldObject;
        WorkspaceHeaderItem newItem = (WorkspaceHeaderItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Same item: the ids are equal.
    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        WorkspaceHeaderItem oldItem = (WorkspaceHeaderItem) oldObject;
        WorkspaceHeaderItem newItem = (WorkspaceHeaderItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    // Change payload for a partial rebind.
    @Override
    public final Object getChangePayload(Object oldObject, Object newObject) {
        WorkspaceHeaderItem oldItem = (WorkspaceHeaderItem) oldObject;
        WorkspaceHeaderItem newItem = (WorkspaceHeaderItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The list is created lazily, so a pair with neither change allocates nothing.
        ArrayList payloads = null;
        // DiffUtil asks for a payload only after areItemsTheSame is true and areContentsTheSame is
        // false.
        if (oldItem.isExpanded != newItem.isExpanded) {
            payloads = new ArrayList();
            payloads.add(CollapsePayload.INSTANCE);
        }

        if (!Intrinsics.areEqual(oldItem.workspaceName, newItem.workspaceName)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(NameChangePayload.INSTANCE);
        }

        // Null when neither isExpanded nor workspaceName differs, which leads the adapter to a
        // full bind. Example: both changed gives [CollapsePayload, NameChangePayload] in that
        // order.
        return payloads;
    }
}
