/*
 * Click listener that stores a mode; in the handler, mode 0 returns at once and every other mode
 * reads MainTooltipView.DEFAULT_VALUE into a local and returns.
 */
package app.dispatch;

import android.view.View;

import com.symero.planyourgramScheduler.widgets.MainTooltipView;

public final class TooltipClickListener implements View.OnClickListener {
    public final int mode;

    public TooltipClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                return;
            default:
                int defaultValue = MainTooltipView.DEFAULT_VALUE;
                return;
        }
    }
}
