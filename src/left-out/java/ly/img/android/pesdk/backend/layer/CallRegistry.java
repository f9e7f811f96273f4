package ly.img.android.pesdk.backend.layer;

import ly.img.android.opengl.egl.EglCall;
import ly.img.android.pesdk.backend.model.CallProvider;
import ly.img.android.pesdk.backend.model.StateCallback;
import java.util.Map;
import java.util.TreeMap;

/**
 * Maps state event names to the callbacks run for them; the main-thread and worker-thread tables
 * stay empty.
 */
public final class CallRegistry implements CallProvider {
  /**
   * Static, so every instance hands out the same shared maps.
   */
  public static final TreeMap<CharSequence, StateCallback> synchronyCalls =
      new TreeMap<CharSequence, StateCallback>();
  public static final TreeMap<CharSequence, StateCallback> mainThreadCalls =
      new TreeMap<CharSequence, StateCallback>();
  public static final TreeMap<CharSequence, StateCallback> workerThreadCalls =
      new TreeMap<CharSequence, StateCallback>();

  static {
    // Keys are event names; TreeMap keeps them in sorted order.
    synchronyCalls.put("EditorSaveState.EXPORT_DONE", new EglCall(26));
    synchronyCalls.put("OverlaySettings.BACKDROP", new EglCall(27));
    synchronyCalls.put("OverlaySettings.BLEND_MODE", new EglCall(28));
    synchronyCalls.put("OverlaySettings.INTENSITY", new EglCall(29));
    synchronyCalls.put("OverlaySettings.STATE_REVERTED", new LayerStateHandler(0));
  }

  /**
   * Returned by getInitCall; it is separate from the LayerStateHandler stored under
   * STATE_REVERTED.
   */
  public static final LayerStateHandler initCall = new LayerStateHandler(1);

  @Override
  public final Map<CharSequence, StateCallback> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public final Map<CharSequence, StateCallback> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public final Map<CharSequence, StateCallback> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @Override
  public final StateCallback getInitCall() {
    return initCall;
  }
}
