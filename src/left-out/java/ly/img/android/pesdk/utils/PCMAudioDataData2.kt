package ly.img.android.pesdk.utils

import cr.Function0

private class PCMAudioDataData2(
  private val audioPcmCache: PCMAudioData
) : Function0<SampleBufferTrack> {
  /**
   * Fetches the source metadata again on every call and names the track after its title.
   */
  override fun invoke(): SampleBufferTrack =
    SampleBufferTrack(audioPcmCache.audioSource.fetchMetadata().title)
}
