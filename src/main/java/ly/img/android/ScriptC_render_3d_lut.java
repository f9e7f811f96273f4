/*
 * Unversioned name for the 3D LUT script wrapper; all behaviour comes from the versioned
 * superclass.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_render_3d_lut extends ScriptC_render_3d_lut_v6_1_5 {
    public ScriptC_render_3d_lut(RenderScript rs) {
        super(rs);
    }
}
