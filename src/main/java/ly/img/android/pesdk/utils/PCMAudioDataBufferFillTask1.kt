/*
 * Handles a Message without reading it: it calls seek(-1L) on the cache only when seekIndex is not
 * already -1, and then returns false.
 */
package ly.img.android.pesdk.utils

import android.os.Message
import kotlin.jvm.functions.Function1

internal class PCMAudioDataBufferFillTask1(
  private val audioPcmCache: AudioPcmCache
) : Function1<Message, Boolean> {
  override fun invoke(it: Message): Boolean {
    if (audioPcmCache.seekIndex != -1L) {
      audioPcmCache.seek(-1L)
    }

    return false
  }
}
