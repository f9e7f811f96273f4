/*
 * DiffUtil callback for placeholder lists. Two items are the same placeholder when their ids
 * match. Their contents are the same only when equals also finds equal aspect ratios.
 */
package app.grid;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Shared instance, since the callback keeps no state.
     */
    public static final PlaceholderDiffCallback INSTANCE = new PlaceholderDiffCallback();

    public PlaceholderDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        PlaceholderItemModel oldItem = (PlaceholderItemModel) oldObject;
        PlaceholderItemModel newItem = (PlaceholderItemModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        PlaceholderItemModel oldItem = (PlaceholderItemModel) oldObject;
        PlaceholderItemModel newItem = (PlaceholderItemModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // For example, ids "a" with ratios 1.0 and 1.5 count as the same item with changed
        // contents, so DiffUtil reports a change rather than a removal plus an insertion.
        return Intrinsics.areEqual(oldItem.placeholderId, newItem.placeholderId);
    }
}
