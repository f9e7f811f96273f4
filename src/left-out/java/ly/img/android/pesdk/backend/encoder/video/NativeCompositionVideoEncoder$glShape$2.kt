package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.canvas.s_2

/**
 * Lazy initializer that creates the shape used for rotated draws.
 */
internal object `NativeCompositionVideoEncoder$glShape$2` : () -> s_2 {
    override fun invoke(): s_2 {
        return s_2()
    }
}
