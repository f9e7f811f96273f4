/*
 * Stand-in for the photo editor SDK's audio decoder (not served, not in the tree): decodes the first audio track of
 * an AudioSource with the platform's MediaExtractor and MediaCodec into 16-bit PCM, and hands each decoded buffer to a
 * callback with the sample frames it holds, its sample rate and channel count; let go when done.
 */
package ly.img.android.pesdk.backend.decoder.audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.BufferInfo
import kotlin.jvm.functions.Function2

class NativeAudioDecoder(private val audioSource: AudioSource) {

    /** The sample frames of one decoded buffer, counted from the start of the source at its sample rate. */
    class AudioBufferInfo : BufferInfo() {
        var firstSampleIndex = 0L
        var lastSampleIndex = -1L
        var sampleRate = 0
        var channelCount = 0
    }

    private var extractor: MediaExtractor? = null
    private var codec: MediaCodec? = null
    private var inputDone = false
    private var outputDone = false
    private var sampleRate = 44100
    private var channelCount = 1
    private val info = AudioBufferInfo()
    private val codecInfo = MediaCodec.BufferInfo()

    private fun open(): MediaCodec? {
        codec?.let { return it }
        val source = audioSource.createMediaExtractor() ?: return null
        val format = audioSource.fetchFormatInfo()?.native
        val mime = format?.getString(MediaFormat.KEY_MIME)
        if (format == null || mime == null) {
            source.release()
            return null
        }
        val decoder = MediaCodec.createDecoderByType(mime)
        decoder.configure(format, null, null, 0)
        decoder.start()
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        extractor = source
        codec = decoder
        return decoder
    }

    /** The next buffers start at the sync frame at or before sampleIndex. */
    fun seekTo(sampleIndex: Long) {
        val decoder = open() ?: return
        extractor?.seekTo(sampleIndex * 1_000_000L / sampleRate, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        decoder.flush()
        inputDone = false
        outputDone = false
    }

    /** Decodes until one buffer of samples is handed to onSamples; false once the source has none left. */
    fun pullNextSamples(onSamples: Function2<BufferInfo, ShortArray, Unit>): Boolean {
        val decoder = open() ?: return false
        val source = extractor ?: return false
        while (!outputDone) {
            if (!inputDone) {
                val inIndex = decoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex >= 0) {
                    val size = source.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                    if (size < 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, source.sampleTime, 0)
                        source.advance()
                    }
                }
            }
            val outIndex = decoder.dequeueOutputBuffer(codecInfo, TIMEOUT_US)
            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                sampleRate = decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                channelCount = decoder.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            } else if (outIndex >= 0) {
                outputDone = codecInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                val samples = ShortArray(codecInfo.size / 2)
                val output = decoder.getOutputBuffer(outIndex)!!
                output.position(codecInfo.offset)
                output.limit(codecInfo.offset + codecInfo.size)
                output.order(AudioSource.PCM_BYTE_ORDER).asShortBuffer().get(samples)
                decoder.releaseOutputBuffer(outIndex, false)
                if (samples.size >= channelCount) {
                    info.sampleRate = sampleRate
                    info.channelCount = channelCount
                    info.firstSampleIndex = codecInfo.presentationTimeUs * sampleRate / 1_000_000L
                    info.lastSampleIndex = info.firstSampleIndex + samples.size / channelCount - 1
                    onSamples.invoke(info, samples)
                    return true
                }
            }
        }
        return false
    }

    /** Lets go of the codec and the extractor; a later pull opens them again. */
    fun release() {
        codec?.let {
            it.stop()
            it.release()
        }
        extractor?.release()
        codec = null
        extractor = null
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}
