package app.createpage.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import draft.media.DraftListItem;
import draft.media.DraftMedia;
import draft.media.PlusItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for draft list items: identity by id, content by equals, and partial payloads for
 * media and plus items.
 */
public final class MediaDiffCallback extends DiffUtil.ItemCallback {

    public static final MediaDiffCallback DIFF_CALLBACK = new MediaDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        DelegateItem oldItem = (DraftListItem) obj;
        DelegateItem newItem = (DraftListItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        DraftListItem draftListItem = (DraftListItem) obj;
        DraftListItem draftListItem2 = (DraftListItem) obj2;
        Intrinsics.checkNotNullParameter(draftListItem, "oldItem");
        Intrinsics.checkNotNullParameter(draftListItem2, "newItem");
        ArrayList arrayList = new ArrayList();
        if (draftListItem instanceof DraftMedia && draftListItem2 instanceof DraftMedia) {
            DraftMedia draftMedia = (DraftMedia) draftListItem;
            DraftMedia draftMedia2 = (DraftMedia) draftListItem2;
            // transformOptions is compared by reference, so an equal but distinct instance still
            // yields a MediaPayload.
            if (!Intrinsics.areEqual(draftMedia.url, draftMedia2.url) || draftMedia.transformOptions != draftMedia2.transformOptions) {
                arrayList.add(new payload.MediaPayload(draftMedia2));
            }
            if (draftMedia.convertInProgress != draftMedia2.convertInProgress) {
                arrayList.add(new payload.OverlayPayload(draftMedia2.convertInProgress));
            }
            if (draftMedia.hasEdit != draftMedia2.hasEdit) {
                arrayList.add(new payload.RevertEffectsPayload(draftMedia2.hasEdit));
            }
            // errorMessage is compared by reference, not equals.
            if (draftMedia.errorMessage != draftMedia2.errorMessage) {
                arrayList.add(new payload.ThumbnailPayload(draftMedia2.errorMessage));
            }
        } else if ((draftListItem instanceof PlusItem) && (draftListItem2 instanceof PlusItem)) {
            PlusItem plusItem = (PlusItem) draftListItem;
            PlusItem plusItem2 = (PlusItem) draftListItem2;
            if (!Intrinsics.areEqual(plusItem.title, plusItem2.title)) {
                arrayList.add(new payload.PlusPayload(plusItem2.title));
            }
        }
        // Returning null instead of an empty list makes RecyclerView run a full rebind.
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        DraftListItem oldItem = (DraftListItem) obj;
        DraftListItem newItem = (DraftListItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
