/*
 * Abstract layer base holding a GL rect, a shape-draw program and a c_2 hook; c_2 resets flags n
 * and o to true on rebind or release.
 */
package ly.img.android.pesdk.backend.layer.base;

import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class d_2 extends g_2 {
    public GlRect p;
    public GlProgramShapeDraw q;
    public c_2 r;
    public boolean n = true;
    public boolean o = true;

    public d_2(StateHandler stateHandler) {
        super(stateHandler);
    }
}
