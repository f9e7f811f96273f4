package com.symero.planyourgramScheduler.utils.rv.delegate;

import androidx.recyclerview.widget.i_2;
import androidx.recyclerview.widget.k1_2;

import cr.Function0;

/**
 * Touch helper that runs an optional callback after the base handling.
 */
public final class DragSwipeHelper extends i_2 {
    public final Function0 onAction;

    public DragSwipeHelper(k1_2 adapter, Function0 onAction) {
        // Checked before the superclass is built around the adapter.
        io.sentry.util.a.p(adapter, "adapter");
        super(new androidx.recyclerview.widget.c_2(adapter));
        this.onAction = onAction;
    }

    @Override
    public final void e() {
        super.e();
        // Runs the optional callback after the base handling.
        Function0 action = this.onAction;
        if (action != null) {
            action.invoke();
        }
    }
}
