package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.captions.CaptionHistoryItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules: rows match by id, contents match by full equality, and a selection-only change
 * yields an IsSelectedPayload.
 */
public final class CaptionHistoryDiffCallback extends DiffUtil.ItemCallback {
    public static final CaptionHistoryDiffCallback instance = new CaptionHistoryDiffCallback();

    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        CaptionHistoryItem oldCaption = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newCaption = (CaptionHistoryItem) newItem;
        Intrinsics.checkNotNullParameter(oldCaption, "oldItem");
        Intrinsics.checkNotNullParameter(newCaption, "newItem");
        return Intrinsics.areEqual(oldCaption, newCaption);
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CaptionHistoryItem oldCaption = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newCaption = (CaptionHistoryItem) newItem;
        Intrinsics.checkNotNullParameter(oldCaption, "oldItem");
        Intrinsics.checkNotNullParameter(newCaption, "newItem");
        return Intrinsics.areEqual(oldCaption.itemId, newCaption.itemId);
    }

    public final Object getChangePayload(Object oldItem, Object newItem) {
        CaptionHistoryItem oldCaption = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newCaption = (CaptionHistoryItem) newItem;
        Intrinsics.checkNotNullParameter(oldCaption, "oldItem");
        Intrinsics.checkNotNullParameter(newCaption, "newItem");
        boolean oldSelected = oldCaption.isSelected;
        boolean newSelected = newCaption.isSelected;
        // Returning null for other changes makes the adapter do a full rebind.
        return oldSelected != newSelected ? new IsSelectedPayload(newSelected) : null;
    }
}
