/*
 * Keeps a registry of handler objects keyed by event name, exposed to callers through the g_2
 * getters. Only the synchronous map is filled, once in the static initializer; the main-thread and
 * worker-thread maps are never filled here. All maps and the init handler are static, and the
 * getters return the live maps, so every instance shares them and any change made through a getter
 * is seen by all callers.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.opengl.egl.EglCall;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.f_2;
import java.util.Map;
import java.util.TreeMap;

public final class CallRegistry implements g_2 {
  public static final TreeMap<CharSequence, f_2> synchronyCalls =
      new TreeMap<CharSequence, f_2>();
  public static final TreeMap<CharSequence, f_2> mainThreadCalls =
      new TreeMap<CharSequence, f_2>();
  public static final TreeMap<CharSequence, f_2> workerThreadCalls =
      new TreeMap<CharSequence, f_2>();

  static {
    // Keys are String literals, which the TreeMap keeps sorted in String's natural order.
    synchronyCalls.put("EditorSaveState.EXPORT_DONE", new EglCall(26));
    synchronyCalls.put("OverlaySettings.BACKDROP", new EglCall(27));
    synchronyCalls.put("OverlaySettings.BLEND_MODE", new EglCall(28));
    synchronyCalls.put("OverlaySettings.INTENSITY", new EglCall(29));
    synchronyCalls.put("OverlaySettings.STATE_REVERTED", new LayerStateHandler(0));
  }

  /**
   * Static initializers run in textual order, so this runs after the map entries above;
   * getInitCall returns this single shared instance.
   */
  public static final LayerStateHandler initCall = new LayerStateHandler(1);

  @Override
  public final Map<CharSequence, f_2> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public final Map<CharSequence, f_2> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public final Map<CharSequence, f_2> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @Override
  public final f_2 getInitCall() {
    return initCall;
  }
}
