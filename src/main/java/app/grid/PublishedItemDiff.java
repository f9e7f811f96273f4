/*
 * Tells a RecyclerView differ how lists of PhotoContainerItemModel changed. Items are matched by
 * containerId and judged unchanged by full equality. For a changed item, getChangePayload names
 * the parts that differ as a list of payload singletons.
 */
package app.grid;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PublishedItemDiff extends DiffUtil.ItemCallback<Object> {
    /**
     * Holds no state, so the one instance can be shared.
     */
    public static final PublishedItemDiff INSTANCE = new PublishedItemDiff();

    @Override
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        PhotoContainerItemModel oldItem = (PhotoContainerItemModel) oldValue;
        PhotoContainerItemModel newItem = (PhotoContainerItemModel) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        PhotoContainerItemModel oldItem = (PhotoContainerItemModel) oldValue;
        PhotoContainerItemModel newItem = (PhotoContainerItemModel) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is containerId alone; the photo and other fields may differ for the same item.
        return oldItem.containerId == newItem.containerId;
    }

    /**
     * Returns null when none of the tracked fields changed, and also when photoId, containerId or
     * aspectRatio differ. Otherwise payloads follow a fixed order: selection, upload progress,
     * pinned, VisualChange for isAutoPost, card selector, CaptionChange for gridPhotoViewData,
     * then collab. Example: if only isSelected and isPinned differ, the result is
     * [SelectionStatePayload, PinnedPayload].
     */
    @Override
    public final Object getChangePayload(Object oldValue, Object newValue) {
        ArrayList collabPayloads;
        PhotoContainerItemModel oldItem = (PhotoContainerItemModel) oldValue;
        PhotoContainerItemModel newItem = (PhotoContainerItemModel) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The list is created on the first difference, so an item whose tracked fields all match
        // yields null rather than an empty list.
        ArrayList payloads = null;
        if (Intrinsics.areEqual(oldItem.photoId, newItem.photoId) && oldItem.containerId == newItem.containerId && oldItem.aspectRatio == newItem.aspectRatio) {
            if (oldItem.isSelected != newItem.isSelected) {
                payloads = new ArrayList();
                payloads.add(SelectionStatePayload.INSTANCE);
            }
            if (oldItem.isOfflineUpload != newItem.isOfflineUpload || oldItem.hasUploadProgress != newItem.hasUploadProgress || !Intrinsics.areEqual(oldItem.uploadProgress, newItem.uploadProgress)) {
                if (payloads == null) {
                    payloads = new ArrayList();
                }
                payloads.add(UploadProgressPayload.INSTANCE);
            }
            if (oldItem.isPinned != newItem.isPinned) {
                if (payloads == null) {
                    payloads = new ArrayList();
                }
                payloads.add(PinnedPayload.INSTANCE);
            }
            if (oldItem.isAutoPost != newItem.isAutoPost) {
                if (payloads == null) {
                    payloads = new ArrayList();
                }
                payloads.add(VisualChange.INSTANCE);
            }
            if (oldItem.cardSelectorType != newItem.cardSelectorType) {
                if (payloads == null) {
                    payloads = new ArrayList();
                }
                payloads.add(CardSelectorPayload.INSTANCE);
            }
            if (!Intrinsics.areEqual(oldItem.gridPhotoViewData, newItem.gridPhotoViewData)) {
                if (payloads == null) {
                    payloads = new ArrayList();
                }
                payloads.add(CaptionChange.INSTANCE);
            }
            // As the last check, a readMessageState change returns at once; the result is the same
            // as falling through to the final return.
            if (!Intrinsics.areEqual(oldItem.readMessageState, newItem.readMessageState)) {
                if (payloads == null) {
                    collabPayloads = new ArrayList();
                } else {
                    collabPayloads = payloads;
                }
                collabPayloads.add(CollabPayload.INSTANCE);
                return collabPayloads;
            }
        }
        return payloads;
    }
}
