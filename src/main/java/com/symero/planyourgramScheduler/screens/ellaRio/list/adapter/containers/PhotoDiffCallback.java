/*
 * Compares MediaCollectionContainer items for a RecyclerView diff. Rows match by id and contents
 * match by equals. When contents differ, it builds a list of payloads for just the changed photo
 * URL and enabled flag. It keeps no state, so the one INSTANCE can be shared.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import ui.collection.MediaCollectionContainer;

import payloads2.EnabledPhotoPreviewPayload;
import payloads2.MediaUrlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoDiffCallback extends DiffUtil.ItemCallback {
    public static final PhotoDiffCallback INSTANCE = new PhotoDiffCallback();

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        // DiffUtil.ItemCallback is used raw here, so each method casts both arguments; an object
        // that is not a MediaCollectionContainer throws ClassCastException.
        MediaCollectionContainer oldItem = (MediaCollectionContainer) oldObject;
        MediaCollectionContainer newItem = (MediaCollectionContainer) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        MediaCollectionContainer oldItem = (MediaCollectionContainer) oldObject;
        MediaCollectionContainer newItem = (MediaCollectionContainer) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Same id means the same row even if its fields changed; DiffUtil then asks
        // areContentsTheSame and, when that is false, getChangePayload.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Nullable
    @Override
    public Object getChangePayload(Object oldObject, Object newObject) {
        MediaCollectionContainer oldItem = (MediaCollectionContainer) oldObject;
        MediaCollectionContainer newItem = (MediaCollectionContainer) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: a new photoUrl with isEnabled unchanged yields a one-element list holding a
        // MediaUrlPayload with the new URL.
        ArrayList<Object> payLoad = new ArrayList<>();

        if (!Intrinsics.areEqual(oldItem.photoUrl, newItem.photoUrl)) {
            payLoad.add(new MediaUrlPayload(newItem.photoUrl));
        }
        if (oldItem.isEnabled != newItem.isEnabled) {
            payLoad.add(new EnabledPhotoPreviewPayload(newItem.isEnabled));
        }
        // Null, not an empty list, is returned when neither tracked field differs, for instance
        // when only some other field changed; RecyclerView then does a full rebind instead of a
        // partial one.
        return payLoad.isEmpty() ? null : payLoad;
    }
}
