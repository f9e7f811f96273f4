package com.symero.planyourgramScheduler.widgets;

import kotlin.Result;
import kotlin.v_2;

import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;

/**
 * Runnable that resumes the stored continuation when the tooltip's "got it" action fires.
 */
public final class GotItClickHandler implements Runnable {
    public final MainTooltipView tooltipView;
    public final j_2 continuation;

    public GotItClickHandler(MainTooltipView mainTooltipView, k_2 continuation) {
        this.tooltipView = mainTooltipView;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        MainTooltipView mainTooltipView = this.tooltipView;
        // Clears the slot only while it still holds this handler, so a handler registered later is
        // not removed.
        if (mainTooltipView.pendingGotItClick == this) {
            mainTooltipView.pendingGotItClick = null;
        }
        j_2 cancellableContinuation = this.continuation;
        // Resumes with success value v_2.a only while the continuation is active. Otherwise the
        // run leaves it untouched.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(Result.constructor_impl(v_2.a));
        }
    }
}
