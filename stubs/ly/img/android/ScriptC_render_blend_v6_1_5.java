/*
 * Stand-in for the class the RenderScript compiler makes of the photo editor's render_blend_v6_1_5.rs (package
 * ly.img.android, in no file): the blend script, of which the tree has neither the source nor the bitcode.
 * Only the members the code calls.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_render_blend_v6_1_5 extends ScriptC {
    public ScriptC_render_blend_v6_1_5(RenderScript rs) {
        super(rs, "render_blend_v6_1_5", new byte[0], new byte[0]);
    }
}
