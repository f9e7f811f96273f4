/*
 * Stand-in for the photo editor SDK's video encoder contract (R8's `f_2`; not served, in no file): what the video
 * saver asks of its encoder. `c()`: it copies the source on its own (fast trim), so `a()` is pulled until it gives a
 * negative time; else the rendered frames are handed over with `d`, between `enable` and `disable`; `b()` ends the
 * export (the file written).
 */
package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.textures.GlTexture

interface f_2 {
    /** The next part of the source copied on; the time reached, negative once the end is passed. */
    fun a(): Long

    /** Ends the streams and writes the file. */
    fun b()

    /** Whether it copies the source itself instead of taking rendered frames. */
    fun c(): Boolean

    /** A rendered frame encoded at its time in nanoseconds (negative: the next frame's at the frame rate). */
    fun d(texture: GlTexture, timeStampNs: Long)

    fun disable()

    fun enable()
}
