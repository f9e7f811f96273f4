/*
 * Main-thread runnable that refreshes one part of a brush panel's options, chosen by the int
 * passed with the panel.
 */
package ly.img.android.pesdk.ui.panels;

/**
 * Kind 0 calls updateLayerOptions() on the brush panel, and any other kind calls updateColorOptions().
 */
public final class b_2  extends ly.img.android.pesdk.utils.MainThreadRunnable {
    public final int b;
    public final BrushToolPanel c;

    /**
     * Only the kind and the panel are stored, and run() repeats the same update each time, so one
     * instance can be posted more than once.
     */
    public b_2(BrushToolPanel brushToolPanel, int n) {
        this.b = n;
        this.c = brushToolPanel;
    }

    @Override
    public final void run() {
        BrushToolPanel brushToolPanel;
        switch (this.b) {
            default: {
                brushToolPanel = this.c;
                brushToolPanel.updateColorOptions();
                return;
            }
            case 0: 
        }
        brushToolPanel = this.c;
        brushToolPanel.updateLayerOptions();
    }
}
