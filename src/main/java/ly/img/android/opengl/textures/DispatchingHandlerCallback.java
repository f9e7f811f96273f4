/*
 * Adapts a Kotlin one-argument function to Android's Handler.Callback, so a Handler passes each
 * Message to the function and reports its Boolean result as whether the message was handled.
 */
package ly.img.android.opengl.textures;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.functions.Function1;
import ly.img.android.pesdk.backend.decoder.video.VideoThumbnailGenerator;
import ly.img.android.pesdk.utils.AudioPcmCache;

public final class DispatchingHandlerCallback implements Handler.Callback {

  /** Selects how the wrapped callback is invoked. */
  public final int branch;
  public final Function1<? super Message, Boolean> callback;

  public DispatchingHandlerCallback(Function1<? super Message, Boolean> function1, int branch) {
    this.branch = branch;
    this.callback = function1;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Only branch 2 goes through VideoThumbnailGenerator.invoke with the callback and message;
    // every other value, including negative ones, calls the callback directly.
    switch (branch) {
      case 0:
        return callback.invoke(message);
      case 1:
        return callback.invoke(message);
      case 2:
        return VideoThumbnailGenerator.invoke(callback, message);
      default: {
        Object companion = AudioPcmCache.Companion;
        return callback.invoke(message);
      }
    }
  }
}
