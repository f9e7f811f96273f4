/*
 * Unversioned name for the adjust script wrapper; all behaviour comes from the versioned
 * superclass.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_render_adjust extends ScriptC_render_adjust_v6_1_5 {
    public ScriptC_render_adjust(RenderScript rs) {
        super(rs);
    }
}
