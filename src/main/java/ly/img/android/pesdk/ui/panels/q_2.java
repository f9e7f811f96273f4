/*
 * Tells the event system which named events trigger which calls. Two event names run
 * synchronously, twelve run on the main thread, none run on a worker thread, and n_2(3) is the
 * init call. All four tables are static and are built once in the static initializer. Each getter
 * returns the shared object itself, not a copy, so every caller sees the same map.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

/**
 * Event names mapped to the calls that run synchronously, on the main thread and on a worker thread.
 */
public final class q_2 implements ly.img.android.pesdk.backend.model.g_2 {
  public static final ly.img.android.pesdk.backend.model.state.a a = new ly.img.android.pesdk.backend.model.state.StateActionCallback(7);
  public static final ly.img.android.pesdk.backend.model.state.a b = new ly.img.android.pesdk.backend.model.state.StateActionCallback(8);
  /**
   * Created at declaration and filled first in the static block, while d and e are only created
   * inside that block.
   */
  public static final TreeMap c = new TreeMap<>();
  public static final TreeMap d;
  public static final TreeMap e;
  public static final n_2 f;

  static {
    c.put("EditorShowState.LAYER_TOUCH_END", new n_2(4));
    c.put("LayerListSettings.RESELECTED_LAYER", new n_2(5));
    d = new TreeMap<>();
    d.put("HistoryState.HISTORY_CREATED", new n_2(6));
    d.put("HistoryState.REDO", new n_2(7));
    d.put("HistoryState.UNDO", new n_2(8));
    d.put("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED", new n_2(9));
    d.put("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED", new n_2(10));
    d.put("ImageStickerLayerSettings.CONFIG", new n_2(11));
    // This entry and the next two are e_2 objects; every other entry in either map is an n_2.
    d.put("ImageStickerLayerSettings.REMOVE_BACKGROUND", new e_2(27));
    d.put("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR", new e_2(28));
    d.put("ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR", new e_2(29));
    // TreeMap orders entries by key string, so the order of these puts does not set iteration
    // order, and the numbers need not follow the keys.
    d.put("LayerListSettings.LAYER_LIST", new n_2(0));
    d.put("LayerListSettings.SELECTED_LAYER", new n_2(1));
    d.put("UiStateMenu.TOOL_STACK_CHANGED", new n_2(2));
    // Nothing is ever put here, so getWorkerThreadCalls always returns an empty map.
    e = new TreeMap<>();
    f = new n_2(3);
  }

  @Override
  public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
    return f;
  }

  @Override
  public final Map getMainThreadCalls() {
    return d;
  }

  @Override
  public final Map getSynchronyCalls() {
    return c;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return e;
  }
}
