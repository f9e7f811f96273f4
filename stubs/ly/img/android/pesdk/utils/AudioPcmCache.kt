/*
 * Stand-in for the photo editor SDK's PCM cache (not served, not in the tree; the SDK's `PCMAudioData`): the audio
 * source whose samples it holds, whether the cache is shared between its readers, and the samples decoded ahead of
 * a seek's position into one AudioBuffer named after the source's title, on a thread of its own; read at any
 * sample rate (what is not decoded reads as silence and is decoded next, and reads near the decoded end decode
 * further), how much is decoded ahead of a position, the times of sample frames.
 */
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import ly.img.android.opengl.textures.DispatchingHandlerCallback
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.audio.NativeAudioDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.jvm.internal.Ref

class AudioPcmCache(val audioSource: AudioSource, val shared: Boolean) {
    val readWriteLock = ReentrantReadWriteLock(true)

    val source: AudioSource get() = audioSource

    /** The first sample frame of the last decoding asked for by a read; -1 before any. */
    private var fillStart = -1L

    @Volatile
    private var filling = false

    /** The last sample frame decoded. */
    @Volatile
    var lastSampleIndex = -1L

    /** The sample frame of a seek the cache's thread has not taken up yet; -1 when none waits. */
    @Volatile
    var seekIndex = -1L
        private set

    private val buffer = lazy(PCMAudioDataData2(this)::invoke)
    private val decoderLazy = lazy { NativeAudioDecoder(audioSource) }
    private val decoder by decoderLazy
    private val handlerLazy = lazy {
        val thread = HandlerThread("PCMAudioData").apply { start() }
        object : Handler(thread.looper, DispatchingHandlerCallback(PCMAudioDataBufferFillTask1(this)::invoke, 3)) {
            override fun handleMessage(msg: Message) = fill(msg.obj as Long)
        }
    }
    private val handler by handlerLazy

    fun currentBuffer(): AudioBuffer = buffer.value

    /**
     * Decodes again from sampleIndex on the cache's thread, a few seconds ahead of it; a decoding under way stops.
     * -1 only clears the mark of a seek waiting.
     */
    fun seek(sampleIndex: Long) {
        seekIndex = sampleIndex
        if (sampleIndex >= 0) {
            handler.removeMessages(FILL)
            handler.sendMessage(handler.obtainMessage(FILL, sampleIndex))
        }
    }

    private fun fill(currentIndex: Long) {
        filling = true
        try {
            fillFrom(currentIndex)
        } finally {
            filling = false
        }
    }

    private fun fillFrom(currentIndex: Long) {
        decoder.seekTo(currentIndex)
        lastSampleIndex = currentIndex - 1
        val sampleRate = audioSource.fetchFormatInfo()?.sampleRate ?: return
        val minIndexToBuffer = currentIndex + sampleRate * BUFFERED_SECONDS
        val bufferHasSpace = Ref.BooleanRef()
        bufferHasSpace.element = true
        while (bufferHasSpace.element && seekIndex == -1L &&
            decoder.pullNextSamples(PCMAudioDataHasDataLeft1(this, bufferHasSpace, minIndexToBuffer, currentIndex))
        ) Unit
    }

    /**
     * Reads interleaved frames at sampleRate from the frame sampleIndex (at that rate) into buffer; returns the frame
     * after them. What is not decoded yet reads as silence and is decoded next; a read within the last half of what
     * is decoded ahead has the cache's thread decode further.
     */
    fun readData(buffer: ShortArray, sampleIndex: Long, sampleRate: Int, channels: Int): Long {
        val frames = buffer.size / channels
        val sourceRate = audioSource.fetchFormatInfo()?.sampleRate
        if (sourceRate == null) {
            buffer.fill(0)
            return sampleIndex + frames
        }
        val first = sampleIndex * sourceRate / sampleRate
        val last = (sampleIndex + frames) * sourceRate / sampleRate
        val audio = currentBuffer()
        val decoded = readWriteLock.read {
            val start = audio.getStartPosition()
            if (audio.format != null && start in 0..first && audio.getEndPosition() >= first) {
                audio.get16BitSamples(buffer, sampleIndex, sampleRate, channels)
                true
            } else false
        }
        val busy = filling || seekIndex != -1L
        if (!decoded) {
            buffer.fill(0)
            if (!busy || first < fillStart || first > lastSampleIndex + sourceRate) {
                fillStart = first
                seek(first)
            }
        } else if (!busy && lastSampleIndex < last + sourceRate * BUFFERED_SECONDS / 2) {
            seek(lastSampleIndex + 1)
        }
        return sampleIndex + frames
    }

    /**
     * The share (0 to 1) of BUFFERED_SECONDS decoded ahead of the frame localSampleIndex (at sampleRate); readerIndex,
     * the reader's own position, is not needed here. A source without audio has nothing to wait for (1).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getBufferFillRate(readerIndex: Long, localSampleIndex: Long, sampleRate: Int): Float {
        val sourceRate = audioSource.fetchFormatInfo()?.sampleRate ?: return 1f
        val from = localSampleIndex * sourceRate / sampleRate
        val start = readWriteLock.read { currentBuffer().getStartPosition() }
        if (start < 0 || from < start) return 0f
        return ((lastSampleIndex - from).toFloat() / (sourceRate * BUFFERED_SECONDS)).coerceIn(0f, 1f)
    }

    /** Stops decoding: the decoder is let go on the cache's thread, which then ends. */
    fun release() {
        if (handlerLazy.isInitialized()) {
            handler.removeMessages(FILL)
            handler.post { if (decoderLazy.isInitialized()) decoder.release() }
            handler.looper.quitSafely()
        }
    }

    internal companion object {
        const val FILL = 1
        const val BUFFERED_SECONDS = 5L

        /** The unit of the times that readers convert to sample frames. */
        @JvmField
        val timeBase: TimeUnit = TimeUnit.NANOSECONDS

        @JvmField
        val timeConverter: TimeUnit = timeBase
    }
}

private const val NANOS_PER_SECOND = 1_000_000_000L

/** The sample frame that a time in this unit falls in, at sampleRate frames a second. */
fun TimeUnit.toSampleIndex(time: Long, sampleRate: Int): Long =
    Math.floorDiv(toNanos(time) * sampleRate, NANOS_PER_SECOND)

/** The time in this unit at which the sample frame sampleIndex starts, at sampleRate frames a second. */
fun TimeUnit.fromSampleIndex(sampleIndex: Long, sampleRate: Int): Long =
    convert(sampleIndex * NANOS_PER_SECOND / sampleRate, TimeUnit.NANOSECONDS)
