package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.canvas.w_2

/**
 * Lazy initializer that creates the encoder viewport.
 */
internal object `NativeCompositionVideoEncoder$viewport$2` : () -> w_2 {
    override fun invoke(): w_2 {
        return w_2()
    }
}
