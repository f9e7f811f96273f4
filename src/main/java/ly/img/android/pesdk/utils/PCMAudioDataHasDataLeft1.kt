/*
 * Handles each decoded audio chunk. It records in the shared cache the last sample index reached
 * and sets a shared flag that says whether buffering should go on. It then appends the chunk's
 * samples to the current buffer while holding the cache's write lock.
 */
package ly.img.android.pesdk.utils

import kotlin.jvm.functions.Function2
import ly.img.android.pesdk.backend.decoder.BufferInfo
import ly.img.android.pesdk.backend.decoder.audio.NativeAudioDecoder
import kotlin.concurrent.write
import kotlin.jvm.internal.Ref

internal class PCMAudioDataHasDataLeft1(
  private val audioPcmCache: AudioPcmCache,
  private val bufferHasSpace: Ref.BooleanRef,
  private val minIndexToBuffer: Long,
  private val currentIndex: Long
) : Function2<BufferInfo, ShortArray, Unit> {
  override fun invoke(rawInfo: BufferInfo, rawData: ShortArray) {
    // Needs the native decoder's info type; any other BufferInfo throws ClassCastException.
    val info = rawInfo as NativeAudioDecoder.AudioBufferInfo
    // Write the current sample frame number
    audioPcmCache.lastSampleIndex = info.lastSampleIndex
    // The caller sees this result through the BooleanRef; for example, a lastSampleIndex of 900
    // with a minIndexToBuffer of 1000 gives true.
    bufferHasSpace.element = audioPcmCache.lastSampleIndex < minIndexToBuffer
    audioPcmCache.readWriteLock.write {
      // Chunks whose last sample is at or before currentIndex are not added; for example, with
      // currentIndex 1000 and lastSampleIndex 1000, nothing is appended.
      if (audioPcmCache.lastSampleIndex > currentIndex) audioPcmCache.currentBuffer()
        .addSamples(rawData, info.firstSampleIndex, info.sampleRate, info.channelCount)
    }
  }
}
