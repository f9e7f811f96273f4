package com.symero.planyourgramScheduler.screens.workspace.delegates;

/**
 * Diff rules for empty-account rows; there is no payload method, so any content change rebinds the
 * whole row.
 */
public final class EmptyAccountDiffCallback extends androidx.recyclerview.widget.x_2 {
    
	public static final EmptyAccountDiffCallback instance = new EmptyAccountDiffCallback();

    @Override
    public final boolean a(Object oldItem, Object newItem) {
		EmptyAccountItem a = (EmptyAccountItem)oldItem;
        EmptyAccountItem b = (EmptyAccountItem)newItem;
        io.sentry.util.a.p(a, "oldItem");
        io.sentry.util.a.p(b, "newItem");
        return io.sentry.util.a.j(a, b);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        EmptyAccountItem a = (EmptyAccountItem)oldItem;
        EmptyAccountItem b = (EmptyAccountItem)newItem;
        io.sentry.util.a.p(a, "oldItem");
        io.sentry.util.a.p(b, "newItem");
        return io.sentry.util.a.j(a.itemId, b.itemId);
    }
}
