/*
 * Pushes a tool panel's controls off-screen by translating them down by their own height. The int
 * given at construction picks the panel class the stored panel is cast to, so a panel of the wrong
 * class makes run() throw ClassCastException.
 */
package ly.img.android.pesdk.ui.panels;

import android.view.View;

public final class a0_2 implements Runnable {
    public final int b;
    public final AbstractToolPanel c;

    public a0_2(AbstractToolPanel abstractToolPanel, int n) {
        this.b = n;
        this.c = abstractToolPanel;
    }

    // Kind 0 moves the adjustment panel's views below their own height, any other kind the focus panel's view.
    @Override
    public final void run() {
        AbstractToolPanel abstractToolPanel;
        switch (this.b) {
            default: {
                abstractToolPanel = this.c;
                ((FocusToolPanel)abstractToolPanel).seekSlider.setTranslationY(((View)((FocusToolPanel)abstractToolPanel).seekSlider).getHeight());
                return;
            }
            case 0: 
        }
        // For kind 0 the seek bar is also made fully transparent. The quick option view is shifted
        // by the seek bar's height rather than its own, so both controls move by the same
        // distance.
        AdjustmentToolPanel adjustmentToolPanel = (AdjustmentToolPanel)this.c;
        adjustmentToolPanel.seekBar.setAlpha(0.0f);
        adjustmentToolPanel.seekBar.setTranslationY((float)adjustmentToolPanel.seekBar.getHeight());
        adjustmentToolPanel.quickOptionView.setTranslationY((float)adjustmentToolPanel.seekBar.getHeight());
    }
}
