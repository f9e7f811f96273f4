/*
 * Connects a tooltip's "got it" action to a suspended coroutine. When run, it detaches itself from
 * the tooltip view and then resumes the continuation that is waiting, so the suspended caller can
 * go on.
 */
package com.symero.planyourgramScheduler.widgets;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class GotItClickHandler implements Runnable {
    public final MainTooltipView tooltipView;
    public final CancellableContinuation<? super Unit> continuation;

    public GotItClickHandler(MainTooltipView mainTooltipView, CancellableContinuation<? super Unit> continuation) {
        this.tooltipView = mainTooltipView;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        MainTooltipView mainTooltipView = this.tooltipView;
        // Clears the tooltip's pending handler only if it is still this instance, so a newer
        // handler installed in the meantime is not dropped.
        if (mainTooltipView.pendingGotItClick == this) {
            mainTooltipView.pendingGotItClick = null;
        }
        CancellableContinuation<? super Unit> cancellableContinuation = this.continuation;
        // Resumes with success value Unit only while the continuation is active. Otherwise the
        // run leaves it untouched.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(Unit.INSTANCE);
        }
    }
}
