package ly.img.android.pesdk.ui.panels;

/**
 * Kind 0 calls i() on the brush panel, and any other kind calls k().
 */
public final class b_2  extends ly.img.android.pesdk.utils.n0_2 {
    public final int b;
    public final BrushToolPanel c;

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
                ((BrushToolPanel)brushToolPanel).k();
                return;
            }
            case 0: 
        }
        brushToolPanel = this.c;
        ((BrushToolPanel)brushToolPanel).i();
    }
}
