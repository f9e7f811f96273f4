/*
 * GL lifecycle hook that passes context events to its owning layer. b chooses how c is cast: 0
 * means a d_2 layer and any other value means an e_2 layer, and a mismatch throws
 * ClassCastException. Both callbacks set the owner's n and o flags back to true.
 */
package ly.img.android.pesdk.backend.layer.base;

import ly.img.android.opengl.canvas.GlObject;

public final class c_2 extends GlObject {
    public final int b;
    public final g_2 c;

    public c_2(g_2 layerBase, int id) {
        this.b = id;
        this.c = layerBase;
    }

    @Override
    public final void onRebound() {
        switch (this.b) {
            case 0:
                super.onRebound();
                d_2 tmp = (d_2) this.c;
                tmp.n = true;
                tmp.o = true;
                break;
            default:
                super.onRebound();
                e_2 r = (e_2) this.c;
                r.n = true;
                r.o = true;
                // Only the e_2 case also runs the layer's t hook after a rebind.
                r.t();
                break;
        }
    }

    @Override
    public final void onRelease() {
        switch (this.b) {
            case 0:
                d_2 tmp = (d_2) this.c;
                tmp.n = true;
                tmp.o = true;
                break;
            default:
                e_2 r = (e_2) this.c;
                r.n = true;
                r.o = true;
                break;
        }
    }
}
