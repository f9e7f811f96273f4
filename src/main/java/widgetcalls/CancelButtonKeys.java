package widgetcalls;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The cancel button's calls (the merged call class is the widgets' g_2), grouped by the thread they run in.
 */
public final class CancelButtonKeys implements ly.img.android.pesdk.backend.model.g_2 {
  /**
   * The button's update after a tool is entered or left: the events schedule it and it runs once, 30 ms
   * after the last of them, on the main thread.
   */
  public static final ly.img.android.pesdk.backend.model.state.a key =
      (stateManager, button, immediately) -> ThreadUtils.runOnMainThread(
          new ButtonStateUpdater((StateEventManager) stateManager, (CancelButton) button));
  public static final TreeMap a = new TreeMap();
  public static final TreeMap b = new TreeMap();
  public static final TreeMap c = new TreeMap();
  public static final f_2 d;

  static {
    b.put("UiStateMenu.ENTER_TOOL", new ly.img.android.pesdk.ui.widgets.g_2(12));
    b.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", new ly.img.android.pesdk.ui.widgets.g_2(13));
    b.put("UiStateMenu.LEAVE_TOOL", new ly.img.android.pesdk.ui.widgets.g_2(14));
    d = new ly.img.android.pesdk.ui.widgets.g_2(15);
  }

  @Override
  public final f_2 getInitCall() {
    return d;
  }

  @Override
  public final Map getMainThreadCalls() {
    return b;
  }

  @Override
  public final Map getSynchronyCalls() {
    return a;
  }

  @Override
  public final Map getWorkerThreadCalls() {
    return c;
  }
}
