/*
 * Lazily queries the platform's regular codec list on first use and keeps its codec infos as an
 * array, so the count and indexed lookups all read that one cached snapshot.
 */
package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodecInfo
import android.media.MediaCodecList

object MediaCodecListCompat {

  internal val mediaCodecList: MediaCodecList by lazy { MediaCodecList(MediaCodecList.REGULAR_CODECS) }
  internal val mediaCodecCache: Array<MediaCodecInfo> by lazy { mediaCodecList.codecInfos }

  val codecCount: Int by lazy { mediaCodecCache.size }

  operator fun get(index: Int): MediaCodecInfo {
    return mediaCodecCache[index]
  }

}
