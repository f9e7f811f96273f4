/*
 * Tells DiffUtil how draft list items changed so the adapter can rebind only what differs.
 * Identity comes from getId, and full equality comes from equals. When the contents differ,
 * getChangePayload builds a list of payload objects, one per tracked field that changed, so a bind
 * can update parts of a row in place. When no tracked field differs, it returns null, and the row
 * then gets a full rebind.
 */
package app.createpage.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import draft.media.DraftListItem;
import draft.media.DraftMedia;
import draft.media.PlusItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MediaDiffCallback extends DiffUtil.ItemCallback {

    /**
     * The callback keeps no state, so one shared instance serves every adapter.
     */
    public static final MediaDiffCallback DIFF_CALLBACK = new MediaDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        DelegateItem oldItem = (DraftListItem) oldEntry;
        DelegateItem newItem = (DraftListItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows are matched by id alone, so an item whose url changed but whose id stayed the same
        // is treated as the same row and is updated rather than replaced.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public final Object getChangePayload(Object oldEntry, Object newEntry) {
        DraftListItem oldItem = (DraftListItem) oldEntry;
        DraftListItem newItem = (DraftListItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        ArrayList payloads = new ArrayList();
        if (oldItem instanceof DraftMedia && newItem instanceof DraftMedia) {
            DraftMedia oldMedia = (DraftMedia) oldItem;
            DraftMedia newMedia = (DraftMedia) newItem;
            // The url is compared with equals, but transformOptions is compared by reference, so
            // two equal but distinct option objects still produce a MediaPayload.
            if (!Intrinsics.areEqual(oldMedia.url, newMedia.url) || oldMedia.transformOptions != newMedia.transformOptions) {
                payloads.add(new payload.MediaPayload(newMedia));
            }
            // Each check adds its own payload, so a change to both url and hasEdit yields a list
            // of two: MediaPayload, then RevertEffectsPayload.
            if (oldMedia.convertInProgress != newMedia.convertInProgress) {
                payloads.add(new payload.OverlayPayload(newMedia.convertInProgress));
            }
            if (oldMedia.hasEdit != newMedia.hasEdit) {
                payloads.add(new payload.RevertEffectsPayload(newMedia.hasEdit));
            }
            // errorMessage is compared by reference, not with equals.
            if (oldMedia.errorMessage != newMedia.errorMessage) {
                payloads.add(new payload.ThumbnailPayload(newMedia.errorMessage));
            }
        } else if ((oldItem instanceof PlusItem) && (newItem instanceof PlusItem)) {
            PlusItem oldPlus = (PlusItem) oldItem;
            PlusItem newPlus = (PlusItem) newItem;
            if (!Intrinsics.areEqual(oldPlus.title, newPlus.title)) {
                payloads.add(new payload.PlusPayload(newPlus.title));
            }
        }
        // Returning null rather than an empty list makes DiffUtil deliver no payload, so the row
        // is bound in full.
        if (payloads.isEmpty()) {
            return null;
        }
        return payloads;
    }

    @Override
    public final boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        DraftListItem oldItem = (DraftListItem) oldEntry;
        DraftListItem newItem = (DraftListItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
