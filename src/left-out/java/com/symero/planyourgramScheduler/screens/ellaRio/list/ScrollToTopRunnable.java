package com.symero.planyourgramScheduler.screens.ellaRio.list;

import kotlin.reflect.KProperty;

import app.databinding.EllaRioBinding2;

/**
 * Scrolls the list to its first item; both kinds currently do the same thing.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final EllaRioBinding2 this_with;
    public final int kind;

    public ScrollToTopRunnable(EllaRioBinding2 this_with, int kind) {
        this.kind = kind;
        this.this_with = this_with;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final EllaRioBinding2 binding = this.this_with;
        // Kind only picks the branch; both branches require a non-null binding and jump to
        // position 0 without animation.
        switch (kind) {
            case 0: {
                KProperty<Object>[] delegatedProperties = EllaRioFragment.delegatedProperties;
                io.sentry.util.a.p(binding, "$this_with");
                binding.recyclerView.scrollToPosition(0);
                return;
            }
            default: {
                KProperty<Object>[] delegatedProperties = EllaRioFragment.delegatedProperties;
                io.sentry.util.a.p(binding, "$this_with");
                binding.recyclerView.scrollToPosition(0);
                return;
            }
        }
    }
}
