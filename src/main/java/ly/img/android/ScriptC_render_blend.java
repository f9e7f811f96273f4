/*
 * Unversioned name for the blend script wrapper, passing the RenderScript context to the versioned
 * superclass.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_render_blend extends ScriptC_render_blend_v6_1_5 {
    public ScriptC_render_blend(RenderScript rs) {
        super(rs);
    }
}
