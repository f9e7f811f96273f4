/*
 * Returns a new GlViewport on each invoke, as a lazy initializer.
 */
package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.canvas.GlViewport

internal object `NativeCompositionVideoEncoder$viewport$2` : () -> GlViewport {
    override fun invoke(): GlViewport {
        return GlViewport()
    }
}
