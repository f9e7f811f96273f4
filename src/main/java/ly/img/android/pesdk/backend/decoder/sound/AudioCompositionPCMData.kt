/*
 * Produces the mixed PCM audio of a video composition by mapping each requested global sample
 * index into every video part's trimmed source range and into the audio overlay's range. Each
 * part's audio is read from an AudioPcmCache kept in a map keyed by the part and guarded by a fair
 * lock. The overlay's cache sits in a SingletonReference tied to the current overlay source.
 * readData and getBufferFillRate both hold the composition's part-list read lock for their whole
 * run, and release or close frees every cache.
 */
package ly.img.android.pesdk.backend.decoder.sound

import android.util.Log

import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits

import ly.img.android.pesdk.backend.model.TrimmableMediaSource
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver
import ly.img.android.pesdk.utils.AudioPcmCache
import ly.img.android.pesdk.utils.BufferCursor
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.toSampleIndex
import ly.img.android.pesdk.utils.ShortDataReader

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class AudioCompositionPCMData(stateHandler: StateHandler, autoPreBuffer: Boolean = false) : ShortDataReader, StateHandlerReceiver {


  @JvmField var stateHandler: StateHandler = stateHandler
  override fun getStateHandler(): StateHandler = stateHandler
  override fun setStateHandler(stateHandler: StateHandler) { this.stateHandler = stateHandler }
  val videoCompositionSettings: VideoCompositionSettings by lazy {
    stateHandler.getStateModel(
        VideoCompositionSettings::class.java
    )
  }
  val audioOverlaySettings: AudioOverlaySettings by lazy { stateHandler.getStateModel(AudioOverlaySettings::class.java) }
  val trimSettings: TrimSettings by lazy { stateHandler.getStateModel(TrimSettings::class.java) }

  /**
   * Per-part caches, created on demand by getPcm and released only by clearUnusedPcmCache or
   * release.
   */
  private val pcmCaches = HashMap<Any, AudioPcmCache>()
  private val cachesLock = ReentrantLock(true)
  /**
   * The test compares the held cache's source with the current overlay source. The creator yields
   * null when there is no overlay, so value may be null.
   */
  private val audioOverlayPcm = SingletonReference(
      test = { pcm: AudioPcmCache? -> pcm?.source != audioOverlay?.audioSource },
      release = { pcm: AudioPcmCache? -> pcm?.release() },
      creator = { audioOverlay?.audioSource?.let { AudioPcmCache(it, autoPreBuffer) } }
  )

  /**
   * Scratch buffer reused across reads and recreated only when its size differs from the output
   * buffer's size.
   */
  private var mixBufferCache = BufferCursor<ShortArray>()

  val audioOverlay: AudioTrackAsset? get() = audioOverlaySettings.audioOverlay


  open fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }

  /**
   * Releases and drops every part cache, not only idle ones. Later reads rebuild them through
   * getPcm.
   */
  fun clearUnusedPcmCache() {
    cachesLock.withLock {
      for (entry in pcmCaches) {
        entry.value.release()
      }
      pcmCaches.clear()
    }
  }

  override fun close() {
    release()
  }

  // converts the media's trim start time into a sample index at the given rate
  private fun firstIndex(media: TrimmableMediaSource, sampleRate: Int): Long {
    return AudioPcmCache.timeBase.toSampleIndex(
        media.trimStartInNano, sampleRate
    );
  }

  /**
   * Trim end of the media as a sample index at the given rate.
   */
  private fun lastIndex(media: TrimmableMediaSource, sampleRate: Int): Long {
    return AudioPcmCache.timeBase.toSampleIndex(
        media.trimEndInNano, sampleRate
    );
  }


  /**
   * Global start of the part in the composition, used to shift composition indices into part-local
   * ones.
   */
  private fun indexShiftOf(media: TrimmableMediaSource, sampleRate: Int): Long {
    return AudioPcmCache.timeBase.toSampleIndex(
        media.globalStartInNano, sampleRate
    );
  }

  /**
   * The result is the minimum fill rate over all active parts and the overlay, starting from 1.0.
   * Local index = composition index − part shift + trim start. For example, shift 44100 and trim
   * start 88200 map composition index 66150 to local 110250.
   */
  open fun getBufferFillRate(sampleIndex: Long, nanos: Long, sampleRate: Int): Float {
    videoCompositionSettings.acquirePartListReadLock()
    try {
      val videos = videoCompositionSettings.videos

      val custom = AudioPcmCache.timeBase.toSampleIndex(
          nanos,
          sampleRate
      )
      var fillRate = 1.0f
      for (media in videos) {
        val localIndex = custom - indexShiftOf(media, sampleRate) + firstIndex(media, sampleRate)
        val minSample = firstIndex(
            media, sampleRate
        )
        // Parts whose local index has reached their trim end are skipped. A part not yet started
        // is clamped to its trim start instead of skipped.
        if (localIndex >= lastIndex(media, sampleRate)) continue
        val pcm = getPcm(media)
        val localSampleIndex: Long = Math.max(localIndex, minSample)
        fillRate = Math.min(fillRate, pcm.getBufferFillRate(
            sampleIndex, localSampleIndex, sampleRate
        ))
      }
      val shiftSamples: Long = AudioPcmCache.timeBase.toSampleIndex(
          audioOverlaySettings.startInNanoseconds,
          sampleRate
      )
      val cache = audioOverlayPcm.value
      return if (cache != null) {
        // The overlay's local index is clamped to 0 before the overlay starts.
        val localSampleIndex: Long = Math.max(custom - shiftSamples, 0L)
        Math.min(fillRate, cache.getBufferFillRate(
            sampleIndex, localSampleIndex, sampleRate
        ))
      } else
        fillRate
    } finally {
      videoCompositionSettings.releasePartListReadLock()
    }
  }

  /**
   * Creates the cache at most once per part under cachesLock; metadata is fetched for the log only
   * on creation. Part caches always pre-buffer, whatever autoPreBuffer says.
   */
  private fun getPcm(media: TrimmableMediaSource): AudioPcmCache {
    cachesLock.withLock {
      return pcmCaches.getOrPut(media) {
        Log.i("audio", "create PCM fetch this ${media.audioSource.fetchMetadata().title}")
        return@getOrPut AudioPcmCache(media.audioSource, true)
      }
    }
  }

  override fun readData(buffer: ShortArray, sampleIndex: Long, sampleRate: Int, channels: Int): Long {
    val overlayLevel = audioOverlaySettings.audioLevel
    val timeStartInNS = trimSettings.getStartTimeInNanoseconds()
    videoCompositionSettings.acquirePartListReadLock()
    try {
      val videos = videoCompositionSettings.videos
      // Below full overlay level, part audio and overlay are mixed through buffer2. Otherwise the
      // overlay alone is read straight into buffer.
      if (overlayLevel < 1.0f) {
        val buffer2 = mixBufferCache
            .validIf { it.size == buffer.size }
            .valueOrCreate { ShortArray(buffer.size) }
        // mix the audio of every video part into the buffer
        for (media in videos) {
          val minSample = firstIndex(
              media, sampleRate
          )
          val maxSample: Long = lastIndex(
              media, sampleRate
          )
          val localSampleIndex: Long = sampleIndex - indexShiftOf(
              media,
              sampleRate
          ) + minSample
          // Parts whose local index falls outside their trim range [minSample, maxSample]
          // contribute nothing.
          if (localSampleIndex < minSample || localSampleIndex > maxSample) continue
          val pcm = getPcm(media)


          pcm.readData(buffer2, localSampleIndex, sampleRate, channels)
          GlLimits.mixInto(buffer, buffer2, 0.0f)
        }

        // apply the audio overlay on to the buffer
        if (overlayLevel >= -1.0f) {
          val cache = audioOverlayPcm.value
          if (cache != null) {
            // The overlay index is offset by (overlay start − trim start) in samples. For example,
            // an offset of 44100 samples reads overlay sample 44100 for composition sample 0.
            cache.readData(
                buffer2,
                sampleIndex + AudioPcmCache.timeBase.toSampleIndex(
                    audioOverlaySettings.startInNanoseconds - timeStartInNS,
                    sampleRate
                ),
                sampleRate,
                channels
            )
            GlLimits.mixInto(buffer, buffer2, overlayLevel)
          }
        }
      } else {
        val cache = audioOverlayPcm.value
        // This branch offsets by the overlay start alone, without subtracting the trim start.
        cache?.readData(
            buffer,
            sampleIndex + AudioPcmCache.timeBase.toSampleIndex(
                audioOverlaySettings.startInNanoseconds,
                sampleRate
            ),
            sampleRate,
            channels
        )
      }
    } finally {
      videoCompositionSettings.releasePartListReadLock()
    }
    // Returns the next frame index. For example, a 2048-short buffer with 2 channels advances
    // sampleIndex by 1024.
    return sampleIndex + buffer.size / channels
  }

  /**
   * Frees the scratch buffer, destroys the overlay cache and releases all part caches.
   */
  override fun release() {
    mixBufferCache.release()
    audioOverlayPcm.forceDestroy()
    for (entry in pcmCaches) {
      entry.value.release()
    }
    pcmCaches.clear()
  }
}
