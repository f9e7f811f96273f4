package app.grid;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for draft cards. Identity is itemId and content is full model equality. Every item is
 * cast to HorizontalDraftItemModel, so this callback must only see that type.
 */
public final class ContainerItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final ContainerItemDiffCallback INSTANCE = new ContainerItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        HorizontalDraftItemModel horizontalDraftItemModel = (HorizontalDraftItemModel) obj;
        HorizontalDraftItemModel horizontalDraftItemModel2 = (HorizontalDraftItemModel) obj2;
        return Intrinsics.areEqual(horizontalDraftItemModel, horizontalDraftItemModel2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        HorizontalDraftItemModel horizontalDraftItemModel = (HorizontalDraftItemModel) obj;
        HorizontalDraftItemModel horizontalDraftItemModel2 = (HorizontalDraftItemModel) obj2;
        return Intrinsics.areEqual(horizontalDraftItemModel.itemId, horizontalDraftItemModel2.itemId);
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        HorizontalDraftItemModel horizontalDraftItemModel = (HorizontalDraftItemModel) obj;
        HorizontalDraftItemModel horizontalDraftItemModel2 = (HorizontalDraftItemModel) obj2;
        ArrayList arrayList = null;
        if (horizontalDraftItemModel.isSelected != horizontalDraftItemModel2.isSelected) {
            arrayList = new ArrayList();
            arrayList.add(SelectionPayload2.INSTANCE);
        }
        if (!Intrinsics.areEqual(horizontalDraftItemModel.photo, horizontalDraftItemModel2.photo)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(PreviewPayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(horizontalDraftItemModel.strategy, horizontalDraftItemModel2.strategy)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(NoneHolder.INSTANCE);
        }
        if (!Intrinsics.areEqual(horizontalDraftItemModel.scheduleFor, horizontalDraftItemModel2.scheduleFor)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(DatePayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(horizontalDraftItemModel.timezone, horizontalDraftItemModel2.timezone)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            // A timezone change maps to SelectionPayload, which the delegate handles by rebinding
            // the schedule.
            arrayList.add(SelectionPayload.INSTANCE);
        }
        if (!Intrinsics.areEqual(horizontalDraftItemModel.caption, horizontalDraftItemModel2.caption)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(CaptionPayload.INSTANCE);
        }
        // Upload progress uses a separate comparison from the other fields.
        if (!Intrinsics.areEqual(horizontalDraftItemModel.currentUploadProgress, horizontalDraftItemModel2.currentUploadProgress)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(DraftHolder.INSTANCE);
        }
        if (!Intrinsics.areEqual(horizontalDraftItemModel.readMessageState, horizontalDraftItemModel2.readMessageState)) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(CollabPayload.INSTANCE);
        }
        return arrayList;
    }
}
