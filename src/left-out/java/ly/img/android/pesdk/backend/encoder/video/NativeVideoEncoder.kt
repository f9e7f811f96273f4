/*
 * Encodes frames drawn from a texture into an MPEG-4 output and can carry the source's audio into
 * the same file. The constructor opens the output through d_2, picks the video config and builds
 * NativeCodecEncoder o for video. When the source has audio it also builds p for audio, and both
 * write through the same d_2. Callers use enable(), then call d() once per frame, and end with
 * b(). When l is true, d() draws nothing.
 */
package ly.img.android.pesdk.backend.encoder.video

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLES20

import java.io.IOException

import kotlin.jvm.internal.Ref

import com.symero.planyourgramScheduler.utils.FlowUtils

import app.compat2.MediaHelpers

import glprograms.GlProgramShapeDraw

import ly.img.android.opengl.canvas.s_2
import ly.img.android.opengl.canvas.w_2
import ly.img.android.opengl.textures.k_2
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.decoder.audio.NativeAudioDecoder
import ly.img.android.pesdk.backend.decoder.video.NativeVideoDecoder
import ly.img.android.pesdk.backend.model.chunk.MultiRect

class NativeVideoEncoder(
    source: VideoSource?,
    val a_3: Uri,
    var b: Int,
    var c: Int,
    var d: Int,
    val e: Int,
    val f: Int,
    val g: String,
    val i: Long,
    val j: Long,
    val k: Int,
    val l: Boolean,
    withoutAudio: Boolean,
    val m: Boolean
) : f_2 {
    val h = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4

    val n: d_2
    val q: g_2
    val o: NativeCodecEncoder
    var p: NativeCodecEncoder? = null

    /**
     * u holds the last presentation time in nanoseconds, and v counts the frames drawn by d().
     */
    var u = 0L
    var v = 0

    /**
     * Each of these is built on first access. init already touches viewport, and the other two are
     * first used in d().
     */
    val glProgramShapeDraw by lazy { GlProgramShapeDraw() }
    val viewport by lazy { w_2() }
    val glShape by lazy { s_2() }

    /**
     * Returns the larger of o's value for j and p's value for j + 100000. When there is no audio
     * encoder, -1 stands in for p, so the video value alone decides.
     */
    override fun a(): Long {
        val endTime = j
        try {
            val videoEndTime = o.a(endTime)
            return Math.max(Math.max(videoEndTime, p?.a(endTime + 100000) ?: -1L), -1L)
        } catch (e: IllegalStateException) {
            throw IllegalStateException()
        }
    }

    /**
     * End of input is signalled only while o.i is false. A failure there is printed and shutdown
     * goes on, so the muxer and q are still released.
     */
    override fun b() {
        if (!o.i) {
            try {
                o.b.signalEndOfInputStream()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        o.c()
        p?.c()

        // release the muxer
        n.b()

        q.b()
    }

    override fun c(): Boolean {
        return l
    }

    override fun d(texture: k_2, timeStampNs: Long) {
        if (l) {
            return // Don't render when decoder is already decoding
        }

        // A negative timestamp means the time comes from the frame counter instead, as 1e9 / e * v
        // rounded. For example, e = 30 and v = 3 give about 100,000,000 ns.
        val timeNs = if (timeStampNs < 0) FlowUtils.roundToLong(1000000000L.toFloat() / e * v) else timeStampNs
        u = timeNs

        // Audio encoding

        p?.let { audioStream ->
            do {
                // Audio is pulled ahead of the frame: the loop repeats only while pullNextRawData
                // returns true and the sample time it reported is below timeNs.
                var shouldSynchronize = false
                if (!audioStream.i) {
                    val nextSampleTime = Ref.LongRef()
                    nextSampleTime.element = Long.MAX_VALUE //Fallback in case the sample read fails.

                    val audioDecoder = audioStream.e
                    if (audioDecoder?.pullNextRawData(`NativeCodecEncoder$decodeSourceFrame$notEndOfStream$1`(audioStream, nextSampleTime)) == true) {
                        // If nothing writes the ref, MAX_VALUE makes this false and the loop ends.
                        shouldSynchronize = nextSampleTime.element < timeNs
                    }
                }
            } while (shouldSynchronize)
        }

        // Graphic Drawing (Video Encoding)
        if (b == 0) {
            // When b is 0 the texture is drawn unchanged. Otherwise a unit rect gets the negated b
            // before drawing through glShape.
            glProgramShapeDraw.l()
            glProgramShapeDraw.m(texture)
            glProgramShapeDraw.b()
        } else {
            s_2.j(
                glShape,
                MultiRect.obtain(0, 0, 1, 1), 1, 1,
                -b.toFloat(),
                18
            )
            glShape.d(glProgramShapeDraw)
            glProgramShapeDraw.m(texture)
            glShape.h()
            glShape.c()
        }

        // The presentation time must be set before eglSwapBuffers, because the extension applies
        // it to the next swapped frame.
        EGLExt.eglPresentationTimeANDROID(q.b, q.c, u)
        g_2.a("eglPresentationTimeANDROID")

        // v is incremented only after the time is used, so the first frame without a timestamp
        // gets time 0.
        v++
        GLES20.glFinish()
        EGL14.eglSwapBuffers(q.b, q.c)
        g_2.a("eglSwapBuffers")
    }

    override fun disable() {
        q.d.a()
        viewport.a()
    }

    override fun enable() {
        GLES20.glFinish()
        q.d.b(true)
        // Swap interval 0 keeps eglSwapBuffers from waiting on display refresh.
        EGL14.eglSwapInterval(q.b, 0)
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        viewport.b(true)
    }

    init {
        // If the audio source fails to open, the failure is only printed and export continues
        // without audio.
        val nativeAudioSource = if (!withoutAudio) {
            try {
                source?.let { AudioSource.create(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // A decoder is built only when l is true. It is seeked to the sync frame at or before i /
        // 1000, so i = 5,000,000 seeks to 5,000.
        val nativeVideoSource = if (l) {
            try {
                source?.let {
                    NativeVideoDecoder(it).apply {
                        seekTo(this@NativeVideoEncoder.i / 1000L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                    }
                }
            } catch (e: Exception) {
                throw RuntimeException("Video decoder creation failed", e)
            }
        } else {
            null
        }

        n = try {
            d_2(a_3, h)
        } catch (e: IOException) {
            throw RuntimeException("MediaMuxer creation failed", e)
        }

        val native = n.c

        // c and d are overwritten with the config's chosen width and height, and the viewport
        // takes the same size.
        val encoderFormat = MediaHelpers.selectVideoConfig(
            c, d, f, e, k, g, m
        )
        val videoEncoder = encoderFormat.codec
        this.c = encoderFormat.width
        this.d = encoderFormat.height

        viewport.c(encoderFormat.width, encoderFormat.height)
        val surface = videoEncoder.createInputSurface()
        q = g_2(surface)

        o = NativeCodecEncoder(n, videoEncoder, i, j, nativeVideoSource)

        if (nativeAudioSource != null && nativeAudioSource.hasAudio()) {
            val streamEncoded = nativeAudioSource.fetchFormatInfo()
            val audioFormat = streamEncoded?.native ?: MediaFormat()
            val audioEncoder = ly.img.android.pesdk.backend.encoder.a(audioFormat).b
            val decoder = NativeAudioDecoder(nativeAudioSource)

            p = NativeCodecEncoder(
                n,
                audioEncoder,
                i,
                j,
                decoder
            )
        }

        // MediaMuxer needs setOrientationHint before it starts, and d_2 starts it as tracks are
        // added, so the hint is set before any track here.
        if (!l) {
            this.b = encoderFormat.rotation
            native.setOrientationHint(encoderFormat.rotation)
            o.b()
            p?.b()
        } else {
            native.setOrientationHint(b)
            try {
                // A negative f marks a stream that is not yet registered, so this assignment runs
                // once per stream.
                if (o.f < 0) {
                    o.f = o.a_3.a(o.e!!.streamingFormat())
                }
            } catch (e: IllegalStateException) {
                throw IllegalStateException()
            }
            p?.let { audioStream ->
                try {
                    if (audioStream.f < 0) {
                        audioStream.f = audioStream.a_3.a(audioStream.e!!.streamingFormat())
                    }
                } catch (e: IllegalStateException) {
                    throw IllegalStateException()
                }
            }
        }
    }

}
