package ly.img.android.pesdk.backend.decoder.sound;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.egl.EglCall;
import ly.img.android.pesdk.backend.model.CallProvider;
import ly.img.android.pesdk.backend.model.ModelTag;
import ly.img.android.pesdk.backend.model.StateCallback;

/**
 * Maps editor and trim state events to AudioSourcePlayer handlers, all dispatched synchronously.
 */
public class $AudioSourcePlayer_EventAccessor implements CallProvider {

  private static final TreeMap<String, StateCallback> synchronyCalls = new TreeMap<String, StateCallback>();

  static {
    // Pause, resume, shutdown and mute changes are registered here; the main and worker thread
    // maps stay empty.
    synchronyCalls.put("EditorShowState.PAUSE", new EglCall(5));
    synchronyCalls.put("EditorShowState.RESUME", new EglCall(6));
    synchronyCalls.put("EditorShowState.SHUTDOWN", new EglCall(7));
    synchronyCalls.put("TrimSettings.MUTE_STATE", new EglCall(8));
  }

  private static final TreeMap<String, StateCallback> mainThreadCalls = new TreeMap<String, StateCallback>();

  private static final TreeMap<String, StateCallback> workerThreadCalls = new TreeMap<String, StateCallback>();

  private static StateCallback initCall = new EglCall(9);

  public static void invokeEmptyHandler(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    handleEmpty(___stateEventManager, ___entity, first);
  }

  public static void dispatchAppStop(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    handleAppStop(___stateEventManager, ___entity, first);
  }

  public static void dispatchMuteChange(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    handleMuteChange(___stateEventManager, ___entity, first);
  }

  public static void dispatchAppPause(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    handleAppPause(___stateEventManager, ___entity, first);
  }

  public static void dispatchAppResume(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    handleAppResume(___stateEventManager, ___entity, first);
  }

  private static void handleAppPause(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onAppPause();
  }

  private static void handleAppResume(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onAppResume();
  }

  private static void handleAppStop(ModelTag ___stateEventManager, Object ___entity, boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onAppStop();
  }

  private static void handleMuteChange(ModelTag ___stateEventManager, Object ___entity,
      boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onMuteChange();
  }

  /**
   * Casts the entity and calls nothing, so a wrong entity type still fails here.
   */
  private static void handleEmpty(ModelTag ___stateEventManager, Object ___entity, boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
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
