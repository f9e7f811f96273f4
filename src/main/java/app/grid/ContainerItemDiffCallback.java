/*
 * Decides how DiffUtil compares two HorizontalDraftItemModel lists: items match by itemId and
 * contents match by model equality. getChangePayload collects one marker per differing field, so
 * ContainerDelegate can refresh only those views.
 */
package app.grid;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * A single shared instance; the class holds no fields, so one object serves every list.
     */
    public static final ContainerItemDiffCallback INSTANCE = new ContainerItemDiffCallback();

    /**
     * Delegates to the model's equals. A false result here, for items with the same itemId, is
     * what makes DiffUtil ask getChangePayload.
     */
    @Override
    public final boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        HorizontalDraftItemModel oldItem = (HorizontalDraftItemModel) oldEntry;
        HorizontalDraftItemModel newItem = (HorizontalDraftItemModel) newEntry;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        HorizontalDraftItemModel oldItem = (HorizontalDraftItemModel) oldEntry;
        HorizontalDraftItemModel newItem = (HorizontalDraftItemModel) newEntry;
        // Identity is itemId alone, compared null-safely, so an item edited in place keeps its
        // position and is animated as a change rather than a remove and insert.
        return Intrinsics.areEqual(oldItem.itemId, newItem.itemId);
    }

    @Override
    public final Object getChangePayload(Object oldEntry, Object newEntry) {
        HorizontalDraftItemModel oldItem = (HorizontalDraftItemModel) oldEntry;
        HorizontalDraftItemModel newItem = (HorizontalDraftItemModel) newEntry;
        // Stays null unless a checked field differs. A null result means RecyclerView binds with
        // an empty payload list, which ContainerDelegate treats as a full bind. A change only in
        // an unchecked field such as platform takes that path.
        ArrayList payloads = null;
        if (oldItem.isSelected != newItem.isSelected) {
            payloads = new ArrayList();
            payloads.add(SelectionStatePayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(oldItem.photo, newItem.photo)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(PreviewPayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(oldItem.strategy, newItem.strategy)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(NoneHolder.INSTANCE);
        }
        if (!Intrinsics.areEqual(oldItem.scheduleFor, newItem.scheduleFor)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(DatePayload.INSTANCE);
        }
        // timezone gets its own marker, SelectionPayload, which ContainerDelegate also answers
        // with bindSchedule.
        if (!Intrinsics.areEqual(oldItem.timezone, newItem.timezone)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(SelectionPayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(oldItem.caption, newItem.caption)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(CaptionPayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(oldItem.currentUploadProgress, newItem.currentUploadProgress)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(DraftHolder.INSTANCE);
        }
        if (!Intrinsics.areEqual(oldItem.readMessageState, newItem.readMessageState)) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(CollabPayload.INSTANCE);
        }
        return payloads;
    }
}
