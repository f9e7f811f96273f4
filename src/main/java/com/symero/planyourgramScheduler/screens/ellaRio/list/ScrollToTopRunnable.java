/*
 * Scrolls the collections list back to its first item; EllaRioClickListener posts it with kind 1
 * after clearing the search text. Both kinds do the same scroll.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import com.symero.planyourgramScheduler.databinding.FragmentEllaRioBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    public final FragmentEllaRioBinding this_with;
    public final int kind;

    public ScrollToTopRunnable(FragmentEllaRioBinding this_with, int kind) {
        this.kind = kind;
        this.this_with = this_with;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final FragmentEllaRioBinding binding = this.this_with;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // scrollToPosition jumps straight to the first item with no animation.
                binding.recyclerView.scrollToPosition(0);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Kind 1, as posted by the click listener, ends up here with the same scroll as
                // kind 0.
                binding.recyclerView.scrollToPosition(0);
                return;
            }
        }
    }
}
