/*
 * Routes named state events to an AudioCompositionPCMData instance through static tables. The
 * tables hold one synchronous entry for "VideoCompositionSettings.VIDEO_REMOVED", empty
 * main-thread and worker tables, and a separate init call. Both public invoke methods cast the
 * untyped entity and end in clearUnusedPcmCache. The video-removed path runs it only when
 * isInitState returns true for that event name.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.egl.EglCall;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;

public class $AudioCompositionPCMData_EventAccessor implements g_2 {

  /**
   * TreeMap keeps event names in sorted order; the static block below fills it once, and
   * getSynchronyCalls returns this same map.
   */
  private static final TreeMap<String, f_2> synchronyCalls = new TreeMap<String, f_2>();

  static {
    synchronyCalls.put("VideoCompositionSettings.VIDEO_REMOVED", new EglCall(3));
  }

  private static final TreeMap<String, f_2> mainThreadCalls = new TreeMap<String, f_2>();

  private static final TreeMap<String, f_2> workerThreadCalls = new TreeMap<String, f_2>();

  private static f_2 initCall = new EglCall(4);

  /**
   * The first flag is accepted for the shared call shape but neither handler reads it.
   */
  public static void invokeClearUnusedPcmCache(i_2 ___stateEventManager,
      Object ___entity, boolean first) {
    clearUnusedPcmCache(___stateEventManager, ___entity, first);
  }

  public static void invokeClearOnVideoRemoved(i_2 ___stateEventManager,
      Object ___entity, boolean first) {
    clearOnVideoRemoved(___stateEventManager, ___entity, first);
  }

  private static void clearUnusedPcmCache(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    // A non-AudioCompositionPCMData entity makes this cast throw ClassCastException before any
    // cache is cleared.
    AudioCompositionPCMData callTarget = (AudioCompositionPCMData) ___entity;
    callTarget.clearUnusedPcmCache();
  }

  private static void clearOnVideoRemoved(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    AudioCompositionPCMData ___target = (AudioCompositionPCMData) ___entity;
    // The cast assumes the tag passed in is a StateEventManager; any other tag type throws
    // ClassCastException.
    if (((StateEventManager) ___stateEventManager)
        .isInitState("VideoCompositionSettings.VIDEO_REMOVED")) {
      ___target.clearUnusedPcmCache();
    }
  }

  /**
   * The init call and the three maps are static, so every accessor instance hands back the same
   * objects.
   */
  @Override
  public f_2 getInitCall() {
    return initCall;
  }

  @Override
  public Map<String, f_2> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public Map<String, f_2> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public Map<String, f_2> getWorkerThreadCalls() {
    return workerThreadCalls;
  }
}
