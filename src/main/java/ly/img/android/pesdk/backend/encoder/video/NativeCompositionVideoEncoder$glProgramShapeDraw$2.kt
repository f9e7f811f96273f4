/*
 * Builds a new GlProgramShapeDraw on each invoke, for lazy creation.
 */
package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.programs.GlProgramShapeDraw

internal object `NativeCompositionVideoEncoder$glProgramShapeDraw$2` : () -> GlProgramShapeDraw {
    override fun invoke(): GlProgramShapeDraw {
        return GlProgramShapeDraw()
    }
}
