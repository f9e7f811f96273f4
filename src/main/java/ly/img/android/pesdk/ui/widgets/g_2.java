/*
 * Performs one widget state callback chosen by the id passed to the constructor, casting the
 * target object to the widget class that case expects and, where it uses the handler, casting that
 * to StateEventManager. Ids 0 and 1 serve a ToolContainer, 2 to 6 an AcceptButton, 12 to 15 a
 * CancelButton, and 20 to 28 plus every id without its own case a SpriteDurationToolPanel. A case
 * either reads one state object and hands it to the widget, calls scheduleDispatch on the handler
 * with the widget and a key, or inspects the handler's init-state event names and posts work
 * through ThreadUtils.runOnMainThread. h_2 creates the instances with ids 0 and 1.
 */
package ly.img.android.pesdk.ui.widgets;

import android.view.View;

import java.util.HashSet;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.utils.ThreadUtils;
import widgetcalls.AcceptButtonKeys;
import widgetcalls.ButtonStateUpdater;
import widgetcalls.CancelButtonKeys;
import app.sprite.duration.PanelKeys;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;
/* held back with the cases below that name them:
import java.util.TreeMap;
import widgetcalls.ErrorKeys;
import widgetcalls.TreeMapKeys;
*/

/**
 * Dispatches the state calls of the widgets; the id selects which call is performed.
 */
public final class g_2 implements ly.img.android.pesdk.backend.model.f_2 {
  /**
   * Selects the branch in a(); being final, one instance always performs the same call, and an id
   * without its own case takes the default branch.
   */
  public final int a;

  public g_2(int id) {
    a = id;
  }

  /**
   * The flag immediately matters only in case 0, cases 25 to 28 and the default, where true turns
   * the call into a no-op; every other case ignores it. A target of the wrong class fails with
   * ClassCastException at the cast before any work is done.
   */
  @Override public final void a(ly.img.android.pesdk.backend.model.i_2 stateHandler,
      Object interactionInterface, boolean immediately) {
    switch (a) {
      case 0: {
        ToolContainer container = (ToolContainer) interactionInterface;
        // An immediate call skips the update, so the container receives the current UiStateMenu
        // only on a regular dispatch.
        if (!immediately) {
          container.c((UiStateMenu) ((StateEventManager) stateHandler)
              .getState(UiStateMenu.class));
        }
        return;
      }
      case 1: {
        ToolContainer container = (ToolContainer) interactionInterface;
        StateEventManager handler =
            (StateEventManager) stateHandler;
        // The init states hold the event names of the current dispatch. The container is updated on the main
        // thread only when the tool stack changed.
        if (handler.getInitStates().contains("UiStateMenu.TOOL_STACK_CHANGED")) {
          ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(container, handler, 17));
        }
        return;
      }
      // The button is set to INVISIBLE, which unlike GONE keeps its layout space, only while the
      // loaded source type is BROKEN, and is made visible for any other source type.
      case 2: {
        ly.img.android.pesdk.backend.model.state.a acceptKey = AcceptButtonKeys.key;
        ((AcceptButton) interactionInterface).setVisibility(
            ((LoadState) ((StateEventManager) stateHandler)
                .getState(LoadState.class)).getSourceType() == LoadState.SourceType.BROKEN ? View.INVISIBLE : View.VISIBLE);
        return;
      }
      // Cases 3, 4 and 5 have identical bodies: whatever the flag, they call scheduleDispatch with
      // 30, this button and AcceptButtonKeys.key, so choosing among these three ids changes
      // nothing in what is done.
      case 3: {
        ly.img.android.pesdk.backend.model.state.a acceptKey = AcceptButtonKeys.key;
        AcceptButton button = (AcceptButton) interactionInterface;
        ly.img.android.pesdk.backend.model.state.a key = AcceptButtonKeys.key;
        ((StateEventManager) stateHandler).scheduleDispatch(30, button, key);
        return;
      }
      case 4: {
        ly.img.android.pesdk.backend.model.state.a acceptKey = AcceptButtonKeys.key;
        AcceptButton button = (AcceptButton) interactionInterface;
        ly.img.android.pesdk.backend.model.state.a key = AcceptButtonKeys.key;
        ((StateEventManager) stateHandler).scheduleDispatch(30, button, key);
        return;
      }
      case 5: {
        ly.img.android.pesdk.backend.model.state.a acceptKey = AcceptButtonKeys.key;
        AcceptButton button = (AcceptButton) interactionInterface;
        ly.img.android.pesdk.backend.model.state.a key = AcceptButtonKeys.key;
        ((StateEventManager) stateHandler).scheduleDispatch(30, button, key);
        return;
      }
      case 6: {
        ly.img.android.pesdk.backend.model.state.a acceptKey = AcceptButtonKeys.key;
        AcceptButton button = (AcceptButton) interactionInterface;
        StateEventManager handler =
            (StateEventManager) stateHandler;
        // The two checks are independent, not an if-else: an event set holding SOURCE_INFO and
        // also a tool enter or leave event posts two ButtonStateUpdater tasks, built with button
        // and handler in opposite argument order.
        if (handler.getInitStates().contains("LoadState.SOURCE_INFO")) {
          ThreadUtils.runOnMainThread(new ButtonStateUpdater(button, handler));
        }
        HashSet events = handler.getInitStates();
        // Any one of the three tool events is enough, and the set read just before is reused for
        // all three lookups.
        if (events.contains("UiStateMenu.ENTER_TOOL") || events.contains("UiStateMenu.LEAVE_TOOL")
            || events.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
          ThreadUtils.runOnMainThread(new ButtonStateUpdater(handler, button));
        }
        return;
      }
      /* held back until the receivers of the table TreeMapKeys (in no file) are in the build
      case 7: {
        TreeMap treeKeys = TreeMapKeys.keys;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 8: {
        TreeMap treeKeys = TreeMapKeys.keys;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 9: {
        TreeMap treeKeys = TreeMapKeys.keys;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 10: {
        TreeMap treeKeys = TreeMapKeys.keys;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 11: {
        TreeMap treeKeys = TreeMapKeys.keys;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      */
      case 12: {
        // Cases 12, 13 and 14 mirror cases 3 to 5 for the cancel button: identical bodies that
        // ignore the flag and call scheduleDispatch with 30, the button and CancelButtonKeys.key.
        ly.img.android.pesdk.backend.model.state.a cancelKey = CancelButtonKeys.key;
        CancelButton button = (CancelButton) interactionInterface;
        ly.img.android.pesdk.backend.model.state.a key = CancelButtonKeys.key;
        ((StateEventManager) stateHandler).scheduleDispatch(30, button, key);
        return;
      }
      case 13: {
        ly.img.android.pesdk.backend.model.state.a cancelKey = CancelButtonKeys.key;
        CancelButton button = (CancelButton) interactionInterface;
        ly.img.android.pesdk.backend.model.state.a key = CancelButtonKeys.key;
        ((StateEventManager) stateHandler).scheduleDispatch(30, button, key);
        return;
      }
      case 14: {
        ly.img.android.pesdk.backend.model.state.a cancelKey = CancelButtonKeys.key;
        CancelButton button = (CancelButton) interactionInterface;
        ly.img.android.pesdk.backend.model.state.a key = CancelButtonKeys.key;
        ((StateEventManager) stateHandler).scheduleDispatch(30, button, key);
        return;
      }
      case 15: {
        ly.img.android.pesdk.backend.model.state.a cancelKey = CancelButtonKeys.key;
        CancelButton button = (CancelButton) interactionInterface;
        StateEventManager handler =
            (StateEventManager) stateHandler;
        // Returns early unless at least one of ENTER_TOOL, LEAVE_TOOL or LEAVE_AND_REVERT_TOOL is
        // in the set; the nested test is the negation of the same three-way OR that case 6 uses,
        // written in two steps.
        if (!handler.getInitStates().contains("UiStateMenu.ENTER_TOOL")) {
          HashSet events = handler.getInitStates();
          if (!events.contains("UiStateMenu.LEAVE_TOOL")
              && !events.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
            return;
          }
        }
        // Reached for any of those tool events; here the layer.g_2 task is built from 18, the
        // handler and the button in that order, unlike the container and panel cases, which pass
        // the widget first.
        ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(18, handler, button));
        return;
      }
      /* held back until the receivers of the table ErrorKeys (in no file) are in the build
      case 16: {
        ly.img.android.pesdk.backend.model.state.a errorKey = ErrorKeys.key;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 17: {
        ly.img.android.pesdk.backend.model.state.a errorKey = ErrorKeys.key;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 18: {
        ly.img.android.pesdk.backend.model.state.a errorKey = ErrorKeys.key;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      case 19: {
        ly.img.android.pesdk.backend.model.state.a errorKey = ErrorKeys.key;
        androidx.compose.animation.i_2.A(interactionInterface);
        throw null;
      }
      */
      case 20: {
        // Cases 20 to 23 have identical bodies: whatever the flag, the panel's onMenuChanged
        // receives the current HistoryState read from the handler.
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        ((SpriteDurationToolPanel) interactionInterface).onMenuChanged(
            (HistoryState) ((StateEventManager) stateHandler)
                .getState(HistoryState.class));
        return;
      }
      case 21: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        ((SpriteDurationToolPanel) interactionInterface).onMenuChanged(
            (HistoryState) ((StateEventManager) stateHandler)
                .getState(HistoryState.class));
        return;
      }
      case 22: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        ((SpriteDurationToolPanel) interactionInterface).onMenuChanged(
            (HistoryState) ((StateEventManager) stateHandler)
                .getState(HistoryState.class));
        return;
      }
      case 23: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        ((SpriteDurationToolPanel) interactionInterface).onMenuChanged(
            (HistoryState) ((StateEventManager) stateHandler)
                .getState(HistoryState.class));
        return;
      }
      case 24: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) interactionInterface;
        StateEventManager handler =
            (StateEventManager) stateHandler;
        // VIDEO_START or VIDEO_STOP calls onPlayStateChanged directly on the calling thread,
        // before any task is posted.
        boolean videoStarted = handler.getInitStates().contains("VideoState.VIDEO_START");
        HashSet events = handler.getInitStates();
        if (videoStarted || events.contains("VideoState.VIDEO_STOP")) {
          panel.onPlayStateChanged();
        }
        // Both video events appear here as well, so a start or stop triggers both the direct call
        // and the posted task, while UNDO, REDO or HISTORY_CREATED alone triggers only the posted
        // task; an event set with none of the five does nothing.
        if (events.contains("HistoryState.UNDO")
            || events.contains("HistoryState.REDO")
            || events.contains("HistoryState.HISTORY_CREATED")
            || events.contains("VideoState.VIDEO_START")
            || events.contains("VideoState.VIDEO_STOP")) {
          ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(panel, handler, 20));
        }
        return;
      }
      case 25: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) interactionInterface;
        // An immediate call does nothing; otherwise scheduleDispatch gets 100, the panel and
        // PanelKeys.delayedCall. Cases 26 to 28 and the default repeat this body exactly.
        if (!immediately) {
          ly.img.android.pesdk.backend.model.state.a key = PanelKeys.delayedCall;
          ((StateEventManager) stateHandler).scheduleDispatch(100, panel, key);
        }
        return;
      }
      case 26: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) interactionInterface;
        if (!immediately) {
          ly.img.android.pesdk.backend.model.state.a key = PanelKeys.delayedCall;
          ((StateEventManager) stateHandler).scheduleDispatch(100, panel, key);
        }
        return;
      }
      case 27: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) interactionInterface;
        if (!immediately) {
          ly.img.android.pesdk.backend.model.state.a key = PanelKeys.delayedCall;
          ((StateEventManager) stateHandler).scheduleDispatch(100, panel, key);
        }
        return;
      }
      case 28: {
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) interactionInterface;
        if (!immediately) {
          ly.img.android.pesdk.backend.model.state.a key = PanelKeys.delayedCall;
          ((StateEventManager) stateHandler).scheduleDispatch(100, panel, key);
        }
        return;
      }
      default: {
        // Every id without its own case ends here, negative ones and those above 28 included, so
        // such an instance needs a SpriteDurationToolPanel target or the cast throws.
        ly.img.android.pesdk.backend.model.state.a panelKey = PanelKeys.delayedCall;
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) interactionInterface;
        if (!immediately) {
          ly.img.android.pesdk.backend.model.state.a key = PanelKeys.delayedCall;
          ((StateEventManager) stateHandler).scheduleDispatch(100, panel, key);
        }
        return;
      }
    }
  }
}
