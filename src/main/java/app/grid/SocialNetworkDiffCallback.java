/*
 * Singleton DiffUtil callback for lists of SocialNetworkItemModel. Items are matched by id and
 * their contents compared with full equality. A change that affects only the pin yields
 * PinnedPayload, so the delegate can update the pin without rebinding the whole card.
 */
package app.grid;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SocialNetworkDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final SocialNetworkDiffCallback INSTANCE = new SocialNetworkDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        // The casts assume the list holds only SocialNetworkItemModel entries. areEqual ends in
        // equals, which checks all seven fields.
        SocialNetworkItemModel oldItem = (SocialNetworkItemModel) oldEntry;
        SocialNetworkItemModel newItem = (SocialNetworkItemModel) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        SocialNetworkItemModel oldItem = (SocialNetworkItemModel) oldEntry;
        SocialNetworkItemModel newItem = (SocialNetworkItemModel) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the id alone, so an item whose pin, photo or platform changes is still
        // treated as the same row and updated in place rather than removed and re-added.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public final Object getChangePayload(Object oldEntry, Object newEntry) {
        SocialNetworkItemModel oldItem = (SocialNetworkItemModel) oldEntry;
        SocialNetworkItemModel newItem = (SocialNetworkItemModel) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A payload is returned only when isPinned alone changed; any other change needs the full
        // rebind below.
        if (Intrinsics.areEqual(oldItem.id, newItem.id) && oldItem.isPinned != newItem.isPinned
                && oldItem.platformType == newItem.platformType && oldItem.containerType == newItem.containerType
                && Float.compare(oldItem.aspectRatio, newItem.aspectRatio) == 0 && oldItem.isPlaceholder == newItem.isPlaceholder
                && Intrinsics.areEqual(oldItem.gridPhotoViewData, newItem.gridPhotoViewData)) {
            // Worked case: old and new items with id "a" that differ only in isPinned get a list
            // holding PinnedPayload. If aspectRatio had also changed, the result would be null.
            ArrayList payloads = new ArrayList();
            payloads.add(PinnedPayload.INSTANCE);
            return payloads;
        }
        // DiffUtil asks for a payload only for items already judged the same with changed
        // contents, so null here leads to a rebind with no payload.
        return null;
    }
}
