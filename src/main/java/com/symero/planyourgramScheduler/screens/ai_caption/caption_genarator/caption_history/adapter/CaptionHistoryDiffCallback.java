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
        CaptionHistoryItem oldItem2 = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newItem2 = (CaptionHistoryItem) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        return Intrinsics.areEqual(oldItem2, newItem2);
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CaptionHistoryItem oldItem2 = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newItem2 = (CaptionHistoryItem) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        return Intrinsics.areEqual(oldItem2.itemId, newItem2.itemId);
    }

    public final Object getChangePayload(Object oldItem, Object newItem) {
        CaptionHistoryItem oldItem2 = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newItem2 = (CaptionHistoryItem) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        boolean oldSelected = oldItem2.isSelected;
        boolean newSelected = newItem2.isSelected;
        // Returning null for other changes makes the adapter do a full rebind.
        return oldSelected != newSelected ? new IsSelectedPayload(newSelected) : null;
    }
}
