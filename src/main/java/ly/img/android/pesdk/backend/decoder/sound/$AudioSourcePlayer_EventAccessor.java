/*
 * Maps four synchronous state events to EglCall entries: editor pause, resume and shutdown, plus
 * the trim mute state. The getters expose these entries together with empty main-thread and worker
 * tables and an init call. Each public dispatch method forwards to a private handler that casts
 * the entity to AudioSourcePlayer and calls onAppPause, onAppResume, onAppStop or onMuteChange.
 * The empty handler only casts. The state manager and first arguments are passed along but never
 * read.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.egl.EglCall;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.f_2;

public class $AudioSourcePlayer_EventAccessor implements g_2 {

  /**
   * Filled once in the static block; as a TreeMap it yields the four event names in sorted order,
   * not insertion order.
   */
  private static final TreeMap<String, f_2> synchronyCalls = new TreeMap<String, f_2>();

  static {
    synchronyCalls.put("EditorShowState.PAUSE", new EglCall(5));
    synchronyCalls.put("EditorShowState.RESUME", new EglCall(6));
    synchronyCalls.put("EditorShowState.SHUTDOWN", new EglCall(7));
    synchronyCalls.put("TrimSettings.MUTE_STATE", new EglCall(8));
  }

  private static final TreeMap<String, f_2> mainThreadCalls = new TreeMap<String, f_2>();

  private static final TreeMap<String, f_2> workerThreadCalls = new TreeMap<String, f_2>();

  /**
   * Shared by every instance, like the three maps, and returned directly by getInitCall.
   */
  private static f_2 initCall = new EglCall(9);

  /**
   * Has no effect on the player; its only observable effect is the cast, which throws
   * ClassCastException when the entity is not an AudioSourcePlayer.
   */
  public static void invokeEmptyHandler(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    handleEmpty(___stateEventManager, ___entity, first);
  }

  public static void dispatchAppStop(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    handleAppStop(___stateEventManager, ___entity, first);
  }

  public static void dispatchMuteChange(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    handleMuteChange(___stateEventManager, ___entity, first);
  }

  public static void dispatchAppPause(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    handleAppPause(___stateEventManager, ___entity, first);
  }

  public static void dispatchAppResume(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    handleAppResume(___stateEventManager, ___entity, first);
  }

  private static void handleAppPause(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onAppPause();
  }

  private static void handleAppResume(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onAppResume();
  }

  /**
   * The shutdown-named event is among the registered events, and this stop handler is the one that
   * reaches onAppStop.
   */
  private static void handleAppStop(i_2 ___stateEventManager, Object ___entity, boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onAppStop();
  }

  private static void handleMuteChange(i_2 ___stateEventManager, Object ___entity,
      boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
    ___target.onMuteChange();
  }

  private static void handleEmpty(i_2 ___stateEventManager, Object ___entity, boolean first) {
    AudioSourcePlayer ___target = (AudioSourcePlayer) ___entity;
  }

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
