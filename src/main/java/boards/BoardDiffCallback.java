/*
 * Compares board items for list diffing: two entries are the same board when their ids match,
 * unchanged when the items are equal, and a selection flip yields
 * BoardChangePayload.SELECTION_CHANGED. Every entry is cast to PinterestBoardItem, so other types
 * throw ClassCastException.
 */
package boards;

import androidx.recyclerview.widget.DiffUtil;

import model.BoardChangePayload;
import model.PinterestBoardItem;
import kotlin.jvm.internal.Intrinsics;

public final class BoardDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final BoardDiffCallback INSTANCE = new BoardDiffCallback();

    @Override
    public boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        PinterestBoardItem oldItem = (PinterestBoardItem) oldEntry;
        PinterestBoardItem newItem = (PinterestBoardItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        PinterestBoardItem oldItem = (PinterestBoardItem) oldEntry;
        PinterestBoardItem newItem = (PinterestBoardItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Ids go through Intrinsics.areEqual, so two items with null ids count as the same board.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public Object getChangePayload(Object oldEntry, Object newEntry) {
        PinterestBoardItem oldItem = (PinterestBoardItem) oldEntry;
        PinterestBoardItem newItem = (PinterestBoardItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Returning null for any other difference gives no payload, and BoardAdapter then does a
        // full bind.
        return oldItem.isSelected != newItem.isSelected ? BoardChangePayload.SELECTION_CHANGED : null;
    }
}
