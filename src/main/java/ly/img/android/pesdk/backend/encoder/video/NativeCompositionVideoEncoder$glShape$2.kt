/*
 * Returns a fresh GlRect on every call, as a lazy initializer.
 */
package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.canvas.GlRect

internal object `NativeCompositionVideoEncoder$glShape$2` : () -> GlRect {
    override fun invoke(): GlRect {
        return GlRect()
    }
}
