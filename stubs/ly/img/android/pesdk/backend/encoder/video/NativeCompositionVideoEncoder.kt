/*
 * Stand-in for the photo editor SDK's composition video encoder (not served, in no file; its lazy initializers are
 * in the tree): the edited video composition written as MP4 to the Uri. Each rendered frame is drawn onto the
 * input surface of a video MediaCodec encoder (an EGL window surface in the render thread's context) at the next
 * frame's time at the frame rate; the composition's sound from the start to the end time (AudioCompositionPCMData,
 * none when muted) is fed alongside to an AAC encoder up to that time. Both streams go to the tree's muxer `d_2`,
 * which starts once both tracks are known (what is encoded before is kept until then). The size is rounded down
 * to even numbers; the frame is encoded as drawn (no orientation metadata). A host without EGL (Robolectric)
 * makes no surface: nothing is drawn there.
 */
package ly.img.android.pesdk.backend.encoder.video

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.view.Surface
import java.nio.ByteBuffer
import kotlin.math.min
import lazyvalue.SettableLazy
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData
import ly.img.android.pesdk.backend.encoder.FallbackAudioEncoder
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.AudioPcmCache
import ly.img.android.pesdk.utils.toSampleIndex

class NativeCompositionVideoEncoder(
    stateHandler: StateHandler,
    outputUri: Uri,
    width: Int,
    height: Int,
    private val frameRate: Int,
    bitRate: Int,
    mimeType: String,
    private val startTimeInNano: Long,
    private val endTimeInNano: Long,
    iFrameIntervalInSeconds: Int,
    mute: Boolean,
    @Suppress("UNUSED_PARAMETER") allowOrientationMatrixMetadata: Boolean
) : f_2 {
    val glProgramShapeDraw = SettableLazy(`NativeCompositionVideoEncoder$glProgramShapeDraw$2`)
    val viewport = SettableLazy(`NativeCompositionVideoEncoder$viewport$2`)
    val glShape = SettableLazy(`NativeCompositionVideoEncoder$glShape$2`)

    private val muxer = d_2(outputUri, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private val pending = ArrayList<Sample>()
    private val video: Stream
    private val audio: Stream?
    private val pcm: AudioCompositionPCMData?
    private val surface: InputSurface
    private val startSample = AudioPcmCache.timeBase.toSampleIndex(startTimeInNano, SAMPLE_RATE)
    private val pcmBuffer = ShortArray(SAMPLES_A_BUFFER * CHANNELS)
    private var frames = 0
    private var audioSamples = 0L
    private var audioInputEnded = false

    init {
        val evenWidth = width and 1.inv()
        val evenHeight = height and 1.inv()
        val format = MediaFormat.createVideoFormat(mimeType, evenWidth, evenHeight)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameIntervalInSeconds)
        val videoCodec = MediaCodec.createEncoderByType(mimeType)
        videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        viewport.value.set(evenWidth, evenHeight)
        surface = InputSurface(videoCodec.createInputSurface())
        video = Stream(videoCodec)
        muxer.f.add(format)
        if (mute) {
            audio = null
            pcm = null
        } else {
            audio = Stream(FallbackAudioEncoder(SAMPLE_RATE, CHANNELS, AUDIO_BIT_RATE).codec)
            pcm = AudioCompositionPCMData(stateHandler)
            muxer.f.add(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNELS))
        }
        videoCodec.start()
        audio?.codec?.start()
    }

    /** Renders frames; it copies nothing on its own. */
    override fun a(): Long = -1L

    override fun b() {
        try {
            video.codec.signalEndOfInputStream()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // without a surface (no EGL) no frame reached the encoder: nothing to wait for
        video.drain(surface.drawn)
        feedAudio(Long.MAX_VALUE)
        audio?.drain(true)
        video.codec.stop()
        video.codec.release()
        audio?.codec?.stop()
        audio?.codec?.release()
        pcm?.release()
        muxer.b()
        surface.release()
    }

    override fun c(): Boolean = false

    override fun d(texture: GlTexture, timeStampNs: Long) {
        val timeNs = if (timeStampNs < 0) frames * 1_000_000_000L / frameRate else timeStampNs
        feedAudio(timeNs)
        val size = viewport.value
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, size.width, size.height)
        val program = glProgramShapeDraw.value
        program.bind()
        program.setTexture(texture)
        program.unbind()
        surface.swap(timeNs)
        frames++
        video.drain(false)
    }

    override fun disable() {
        viewport.value.restore()
        surface.restore()
    }

    override fun enable() {
        GLES20.glFinish()
        surface.makeCurrent()
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        viewport.value.enable(true)
    }

    /** The composition's sound fed to the audio encoder up to the time (from the export's start), ended at its end. */
    private fun feedAudio(untilNs: Long) {
        val stream = audio ?: return
        val source = pcm ?: return
        while (!audioInputEnded) {
            val timeNs = audioSamples * 1_000_000_000L / SAMPLE_RATE
            if (timeNs > untilNs) break
            val index = stream.codec.dequeueInputBuffer(TIMEOUT_US)
            if (index < 0) {
                // none free: at the end, the encoder is drained until it takes more
                if (untilNs != Long.MAX_VALUE) break
                stream.drain(false)
                continue
            }
            val buffer = stream.codec.getInputBuffer(index)!!
            if (timeNs >= endTimeInNano - startTimeInNano) {
                stream.codec.queueInputBuffer(index, 0, 0, timeNs / 1000L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                audioInputEnded = true
            } else {
                val frameCount = min(buffer.capacity() / 2 / CHANNELS, SAMPLES_A_BUFFER)
                val samples = if (frameCount == SAMPLES_A_BUFFER) pcmBuffer else ShortArray(frameCount * CHANNELS)
                samples.fill(0)
                source.readData(samples, startSample + audioSamples, SAMPLE_RATE, CHANNELS)
                buffer.clear()
                buffer.order(AudioSource.PCM_BYTE_ORDER).asShortBuffer().put(samples)
                stream.codec.queueInputBuffer(index, 0, samples.size * 2, timeNs / 1000L, 0)
                audioSamples += frameCount
            }
            stream.drain(false)
        }
    }

    /** A sample encoded before the muxer started, kept to be written then. */
    private class Sample(val track: Int, val data: ByteBuffer, val info: MediaCodec.BufferInfo)

    private fun write(track: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (!muxer.d) {
            val copy = ByteBuffer.allocate(info.size)
            copy.put(data)
            copy.flip()
            val kept = MediaCodec.BufferInfo()
            kept.set(0, info.size, info.presentationTimeUs, info.flags)
            pending.add(Sample(track, copy, kept))
            return
        }
        for (sample in pending) {
            muxer.c(sample.track, sample.info, sample.data)
        }
        pending.clear()
        muxer.c(track, info, data)
    }

    /** An encoder's output moved to its track of the muxer (added at its output format). */
    private inner class Stream(val codec: MediaCodec) {
        private val info = MediaCodec.BufferInfo()
        private var track = -1
        private var ended = false

        /** What the codec has encoded so far; with untilEnd, all of it up to its end of stream. */
        fun drain(untilEnd: Boolean) {
            while (!ended) {
                val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!untilEnd) return
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (track < 0) track = muxer.a(codec.outputFormat)
                } else if (index >= 0) {
                    val data = codec.getOutputBuffer(index)
                    if (data != null && track >= 0 && info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                        data.position(info.offset)
                        data.limit(info.offset + info.size)
                        write(track, data, info)
                    }
                    codec.releaseOutputBuffer(index, false)
                    ended = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                }
            }
        }
    }

    /**
     * An EGL window surface on the encoder's input surface, in the render thread's current context; made current
     * keeping the surfaces current before, which restore sets again. None on a host without EGL (nor a codec's
     * input surface).
     */
    private class InputSurface(private val input: Surface?) {
        private val display: EGLDisplay?
        private val eglSurface: EGLSurface?
        private var previousDraw: EGLSurface? = null
        private var previousRead: EGLSurface? = null

        init {
            var currentDisplay: EGLDisplay? = null
            var windowSurface: EGLSurface? = null
            try {
                currentDisplay = EGL14.eglGetCurrentDisplay()
                if (input != null && currentDisplay != null && currentDisplay != EGL14.EGL_NO_DISPLAY) {
                    val configs = arrayOfNulls<EGLConfig>(1)
                    val count = IntArray(1)
                    val attributes = intArrayOf(EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                            EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE)
                    if (EGL14.eglChooseConfig(currentDisplay, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) {
                        windowSurface = EGL14.eglCreateWindowSurface(currentDisplay, configs[0], input, intArrayOf(EGL14.EGL_NONE), 0)
                    }
                }
            } catch (noEgl: LinkageError) {
                // a host without EGL (Robolectric): nothing is drawn
                currentDisplay = null
            }
            display = currentDisplay
            eglSurface = windowSurface?.takeIf { it != EGL14.EGL_NO_SURFACE }
        }

        val drawn: Boolean get() = eglSurface != null

        fun makeCurrent() {
            val surface = eglSurface ?: return
            previousDraw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)
            previousRead = EGL14.eglGetCurrentSurface(EGL14.EGL_READ)
            EGL14.eglMakeCurrent(display, surface, surface, EGL14.eglGetCurrentContext())
        }

        fun restore() {
            val draw = previousDraw ?: return
            EGL14.eglMakeCurrent(display, draw, previousRead ?: draw, EGL14.eglGetCurrentContext())
            previousDraw = null
            previousRead = null
        }

        /** The frame drawn handed to the encoder at its time. */
        fun swap(timeNs: Long) {
            val surface = eglSurface ?: return
            EGLExt.eglPresentationTimeANDROID(display, surface, timeNs)
            GLES20.glFinish()
            EGL14.eglSwapBuffers(display, surface)
        }

        fun release() {
            eglSurface?.let { EGL14.eglDestroySurface(display, it) }
            input?.release()
        }
    }

    private companion object {
        const val SAMPLE_RATE = 44100
        const val CHANNELS = 2
        const val AUDIO_BIT_RATE = 128_000
        const val SAMPLES_A_BUFFER = 1024
        const val TIMEOUT_US = 10_000L
        const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
