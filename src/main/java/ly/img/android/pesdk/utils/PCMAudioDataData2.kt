/*
 * Each invocation builds a new AudioBuffer from the title in freshly fetched metadata of the
 * cache's audio source.
 */
package ly.img.android.pesdk.utils

import kotlin.jvm.functions.Function0

internal class PCMAudioDataData2(
  private val audioPcmCache: AudioPcmCache
) : Function0<AudioBuffer> {
  override fun invoke(): AudioBuffer =
    AudioBuffer(audioPcmCache.audioSource.fetchMetadata().title)
}
