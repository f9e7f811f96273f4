package com.symero.planyourgramScheduler.screens.workspace.delegates;

/**
 * Diff rules for empty-account rows; there is no payload method, so any content change rebinds the
 * whole row.
 */import androidx.recyclerview.widget.DiffUtil;

public final class EmptyAccountDiffCallback extends DiffUtil.ItemCallback {
    
	public static final EmptyAccountDiffCallback instance = new EmptyAccountDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		EmptyAccountItem a = (EmptyAccountItem)oldItem;
        EmptyAccountItem b = (EmptyAccountItem)newItem;
        io.sentry.util.a.p(a, "oldItem");
        io.sentry.util.a.p(b, "newItem");
        return io.sentry.util.a.j(a, b);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        EmptyAccountItem a = (EmptyAccountItem)oldItem;
        EmptyAccountItem b = (EmptyAccountItem)newItem;
        io.sentry.util.a.p(a, "oldItem");
        io.sentry.util.a.p(b, "newItem");
        return io.sentry.util.a.j(a.itemId, b.itemId);
    }
}
