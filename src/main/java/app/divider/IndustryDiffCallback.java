/*
 * Tells DiffUtil how to compare CreateItem entries between two list snapshots: identity by id,
 * content by equals, plus a payload for name-only changes. It holds no state, so the single
 * INSTANCE can be shared.
 */
package app.divider;

import androidx.recyclerview.widget.DiffUtil;

import industryitems.CreateItem;
import industryitems.IndustryNameChange;
import kotlin.jvm.internal.Intrinsics;

public final class IndustryDiffCallback extends DiffUtil.ItemCallback {
    public static final IndustryDiffCallback INSTANCE = new IndustryDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public final boolean areContentsTheSame(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * DiffUtil calls this for items with the same id but unequal contents. A changed industryName
     * yields an IndustryNameChange carrying the new name. When the names match, the result is
     * null, which DiffUtil treats as a request for a full rebind.
     */
    @Override
    public final Object getChangePayload(Object oldObj, Object newObj) {
        CreateItem oldItem = (CreateItem) oldObj;
        CreateItem newItem = (CreateItem) newObj;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        String oldName = oldItem.industryName;
        String newName = newItem.industryName;
        if (!Intrinsics.areEqual(oldName, newName)) {
            return new IndustryNameChange(newName);
        }
        return null;
    }
}
