/*
 * Click listener for a MainTooltipView that runs the tooltip's pending "got it" handler, if one is
 * set. When that handler is a GotItClickHandler, running it clears it from the view and resumes
 * the waiting coroutine.
 */
package com.symero.planyourgramScheduler.widgets;

import android.view.View;

public final class TooltipClickListener implements View.OnClickListener {
    public final int type;
    public final MainTooltipView tooltipView;

    public TooltipClickListener(MainTooltipView mainTooltipView, int type) {
        this.type = type;
        this.tooltipView = mainTooltipView;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MainTooltipView mainTooltipView = this.tooltipView;
        // Both branches act the same for every type value: read the pending handler and run it if
        // it is non-null. A click with nothing pending does nothing.
        switch (type) {
            case 0:
                {
                    int defaultValue = MainTooltipView.DEFAULT_VALUE;
                    Runnable runnable = mainTooltipView.pendingGotItClick;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
            default:
                {
                    int defaultValue = MainTooltipView.DEFAULT_VALUE;
                    Runnable runnable2 = mainTooltipView.pendingGotItClick;
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                    return;
                }
        }
    }
}
