/*
 * Tells DiffUtil how to match FreeMedia rows across list updates: rows are the same item when
 * their preview URLs match, and their contents are the same when the objects are fully equal.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia;
import kotlin.jvm.internal.Intrinsics;

public final class FreeMediaDiffCallback extends DiffUtil.ItemCallback {
    /**
     * The callback holds no state, so this one instance serves every adapter that is given it.
     */
    public static final FreeMediaDiffCallback INSTANCE = new FreeMediaDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        FreeMedia oldMedia = (FreeMedia) oldItem;
        FreeMedia newMedia = (FreeMedia) newItem;
        Intrinsics.checkNotNullParameter(oldMedia, "oldItem");
        Intrinsics.checkNotNullParameter(newMedia, "newItem");
        // DiffUtil runs this only for pairs already matched by preview URL. A difference in any
        // other field makes it rebind the existing row instead of treating the row as a new item.
        return Intrinsics.areEqual(oldMedia, newMedia);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        FreeMedia oldMedia = (FreeMedia) oldItem;
        FreeMedia newMedia = (FreeMedia) newItem;
        Intrinsics.checkNotNullParameter(oldMedia, "oldItem");
        Intrinsics.checkNotNullParameter(newMedia, "newItem");
        // Equality here is null-aware: two items whose preview URLs are both null count as the
        // same item.
        return Intrinsics.areEqual(oldMedia.getPreviewUrl(), newMedia.getPreviewUrl());
    }
}
