package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import androidx.recyclerview.widget.x_2;

import listitems.CaptionHistoryItem;

/**
 * Diff rules: rows match by id, contents match by full equality, and a selection-only change
 * yields an IsSelectedPayload.
 */
public final class CaptionHistoryDiffCallback extends x_2 {
    public static final CaptionHistoryDiffCallback instance = new CaptionHistoryDiffCallback();

    public final boolean a(Object oldItem, Object newItem) {
        CaptionHistoryItem oldItem2 = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newItem2 = (CaptionHistoryItem) newItem;
        io.sentry.util.a.p(oldItem2, "oldItem");
        io.sentry.util.a.p(newItem2, "newItem");
        return io.sentry.util.a.j(oldItem2, newItem2);
    }

    public final boolean b(Object oldItem, Object newItem) {
        CaptionHistoryItem oldItem2 = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newItem2 = (CaptionHistoryItem) newItem;
        io.sentry.util.a.p(oldItem2, "oldItem");
        io.sentry.util.a.p(newItem2, "newItem");
        return io.sentry.util.a.j(oldItem2.id, newItem2.id);
    }

    public final Object c(Object oldItem, Object newItem) {
        CaptionHistoryItem oldItem2 = (CaptionHistoryItem) oldItem;
        CaptionHistoryItem newItem2 = (CaptionHistoryItem) newItem;
        io.sentry.util.a.p(oldItem2, "oldItem");
        io.sentry.util.a.p(newItem2, "newItem");
        boolean oldSelected = oldItem2.isSelected;
        boolean newSelected = newItem2.isSelected;
        // Returning null for other changes makes the adapter do a full rebind.
        return oldSelected != newSelected ? new IsSelectedPayload(newSelected) : null;
    }
}
