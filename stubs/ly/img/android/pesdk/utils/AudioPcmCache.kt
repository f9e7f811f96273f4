/*
 * Stand-in for the photo editor SDK's PCM cache (not served, not in the tree; the SDK's `PCMAudioData`): the audio
 * source whose samples it holds, whether the cache is shared between its readers, and the samples decoded ahead of
 * a seek's position into one AudioBuffer named after the source's title, on a thread of its own.
 */
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import ly.img.android.opengl.textures.DispatchingHandlerCallback
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.audio.NativeAudioDecoder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.internal.Ref

class AudioPcmCache(val audioSource: AudioSource, val shared: Boolean) {
    val readWriteLock = ReentrantReadWriteLock(true)

    /** The last sample frame decoded. */
    @Volatile
    var lastSampleIndex = -1L

    /** The sample frame of a seek the cache's thread has not taken up yet; -1 when none waits. */
    @Volatile
    var seekIndex = -1L
        private set

    private val buffer = lazy(PCMAudioDataData2(this)::invoke)
    private val decoder by lazy { NativeAudioDecoder(audioSource) }
    private val handler by lazy {
        val thread = HandlerThread("PCMAudioData").apply { start() }
        object : Handler(thread.looper, DispatchingHandlerCallback(PCMAudioDataBufferFillTask1(this)::invoke, 3)) {
            override fun handleMessage(msg: Message) = fill(msg.obj as Long)
        }
    }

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

    internal companion object {
        const val FILL = 1
        const val BUFFERED_SECONDS = 5L
    }
}
