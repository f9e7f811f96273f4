package ly.img.android.pesdk.backend.decoder.sound;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.egl.EglCall;
import ly.img.android.pesdk.backend.model.CallProvider;
import ly.img.android.pesdk.backend.model.ModelTag;
import ly.img.android.pesdk.backend.model.StateCallback;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;

/**
 * Maps state event names to callbacks for AudioCompositionPCMData; only synchronous calls are
 * registered, main and worker thread maps stay empty.
 */
public class $AudioCompositionPCMData_EventAccessor implements CallProvider {

  private static final TreeMap<String, StateCallback> synchronyCalls = new TreeMap<String, StateCallback>();

  static {
    // Video removal is handled synchronously so the PCM cache is cleared before later events run.
    synchronyCalls.put("VideoCompositionSettings.VIDEO_REMOVED", new EglCall(3));
  }

  private static final TreeMap<String, StateCallback> mainThreadCalls = new TreeMap<String, StateCallback>();

  private static final TreeMap<String, StateCallback> workerThreadCalls = new TreeMap<String, StateCallback>();

  private static StateCallback initCall = new EglCall(4);

  public static void invokeClearUnusedPcmCache(ModelTag ___stateEventManager,
      Object ___entity, boolean first) {
    clearUnusedPcmCache(___stateEventManager, ___entity, first);
  }

  public static void invokeClearOnVideoRemoved(ModelTag ___stateEventManager,
      Object ___entity, boolean first) {
    clearOnVideoRemoved(___stateEventManager, ___entity, first);
  }

  private static void clearUnusedPcmCache(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    AudioCompositionPCMData callTarget = (AudioCompositionPCMData) ___entity;
    callTarget.clearUnusedPcmCache();
  }

  /**
   * Clears the cache only when VIDEO_REMOVED is in its init state, so this call has no effect for
   * other states.
   */
  private static void clearOnVideoRemoved(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    AudioCompositionPCMData ___target = (AudioCompositionPCMData) ___entity;
    // The cast assumes the tag passed in is a StateEventManager; any other ModelTag type throws
    // ClassCastException.
    if (((StateEventManager) ___stateEventManager)
        .isInitState("VideoCompositionSettings.VIDEO_REMOVED")) {
      ___target.clearUnusedPcmCache();
    }
  }

  @Override
  public StateCallback getInitCall() {
    return initCall;
  }

  @Override
  public Map<String, StateCallback> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public Map<String, StateCallback> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public Map<String, StateCallback> getWorkerThreadCalls() {
    return workerThreadCalls;
  }
}
