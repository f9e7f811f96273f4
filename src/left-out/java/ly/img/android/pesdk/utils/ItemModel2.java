/*
 * Delivers queued state callbacks once a scheduled time has passed, and otherwise hands the
 * dispatcher to a background AsyncLoaderThread. dispatchUpdates walks callbackSet and, for each
 * entry, reads the object exposed by stateManager, casting it to StateEventManager. It then uses
 * the entry's StateCallback index to choose the work. That work may be resetting a video
 * composition, saving a tool panel's local state, toggling a quick-option list's visibility, or
 * showing or hiding accept and cancel buttons. nextUpdateTime and updateThread are volatile
 * because they are read here and may be written from other threads.
 */
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Iterator;
import java.util.TreeMap;

import ly.img.android.opengl.canvas.CallbackSet;
import ly.img.android.pesdk.backend.model.ModelMarker;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.ShowStateCropRunnable;
import ly.img.android.pesdk.backend.model.state.StateCallback;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.backend.operator.operations.RoxVideoCompositionCalls;
import ly.img.android.pesdk.backend.operator.operations.RoxVideoCompositionOperation;
import ly.img.android.pesdk.ui.adapter.AsyncLoaderThread;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionBrushToolPanel;
import ly.img.android.pesdk.ui.panels.EditorPanelCalls;
import ly.img.android.pesdk.ui.panels.FrameOptionCallRegistry;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.LayerCallRegistry;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.BackgroundRemovalCallRegistry;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerToolCalls;
import ly.img.android.pesdk.ui.panels.TextDesignCallRegistry;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignToolCalls;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;
import buttonevents.AcceptButtonKeys;
import buttonevents.CancelButtonKeys;
import buttonevents.ErrorKeys;
import buttonevents.TreeMapKeys;
import spriteevents.PanelKeys;

public final class ItemModel2 {

  /**
   * Entries pending delivery; each one is cast to ModelMarker and then to StateCallback, so other
   * element types fail with ClassCastException.
   */
  public final CallbackSet callbackSet = new CallbackSet();
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Held as Marker, but every dispatch casts it to StateEventManager, so it must be one (or
   * null-free) before dispatchUpdates runs.
   */
  public Marker stateManager;
  /**
   * Wall-clock deadline in milliseconds; dispatch happens once System.currentTimeMillis() has
   * caught up to within less than one millisecond of it.
   */
  public volatile long nextUpdateTime;
  /**
   * Background thread used while the deadline is still in the future; null means none is pending.
   */
  public volatile AsyncLoaderThread updateThread;

  public static void dispatchUpdates(ItemModel2 dispatcher) {
    // Cleared before the time check so that the null test further down passes and a fresh thread
    // is started, unless another thread sets the field in between.
    dispatcher.updateThread = null;
    // Once the scheduled time is reached, deliver all pending callbacks; otherwise keep waiting on the update thread.
    if (dispatcher.nextUpdateTime - System.currentTimeMillis() < 1L) {
      Iterator iterator = dispatcher.callbackSet.iterator();
      // The iterator from callbackSet is used as a WeakCallSet$SingleIterator; any other iterator
      // type throws here.
      WeakCallSet$SingleIterator callIterator = (WeakCallSet$SingleIterator) iterator;
      while (callIterator.hasNext()) {
        Object next = callIterator.next();
        StateEventManager stateEventManager = (StateEventManager) dispatcher.stateManager;
        ModelMarker marker = (ModelMarker) next;
        Object observableState = stateEventManager.getObject();
        // Entries whose observed object is null are skipped without running any branch.
        if (observableState == null) {
          continue;
        }
        // The StateCallback index alone selects the branch below; the object is then cast to the
        // type that branch expects.
        int callbackCase = ((StateCallback) marker).index;
        // Declared inside the loop so every entry starts from hidden defaults: GONE for buttons,
        // INVISIBLE for option lists, cancel shown.
        int buttonVisibility = View.GONE;
        boolean showCancel = true;
        int optionVisibility = View.INVISIBLE;
        switch (callbackCase) {
          case 0: {
            EditorShowState showState = (EditorShowState) observableState;
            // The crop work is handed to runOnMainThread rather than run on the dispatching
            // thread.
            ThreadUtilsCompanion.runOnMainThread(new ShowStateCropRunnable(showState, 0));
            continue;
          }
          case 1: {
            StateCallback callback = RoxVideoCompositionCalls.callback;
            RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) observableState;
            // Only an enabled composition that is not currently playing is rewound; it is marked
            // unrendered, flagged to seek, sought to 0 and marked dirty so it redraws from the
            // start.
            if (operation.isEnabled && !((EditorShowState) operation.showState.getValue()).isPlaying) {
              operation.frameRendered = false;
              operation.getVideoState().needsSeek = true;
              operation.getVideoState().seekTo(0L);
              operation.flagAsDirty();
            }
            continue;
          }
          case 2: {
            StateCallback callback = EditorPanelCalls.callback;
            AbstractToolPanel panel = (BrushToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            // Local state is saved only when the current tool's panel class is this panel's own
            // class or ColorOptionBrushToolPanel; any other tool skips it.
            if (menu.getCurrentTool().panelClass != panel.getClass()
                && menu.getCurrentTool().panelClass != ColorOptionBrushToolPanel.class) {
              continue;
            }
            panel.saveLocalState();
            continue;
          }
          case 3: {
            StateCallback callback = FrameOptionCallRegistry.callback;
            FrameOptionToolPanel panel = (FrameOptionToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            View optionView = panel.quickOptionListView;
            // A missing option view is left alone; otherwise it becomes VISIBLE only for the
            // current panel and INVISIBLE for every other panel, so its space stays reserved.
            if (optionView != null) {
              if (menu.getCurrentPanel() == panel) {
                optionVisibility = View.VISIBLE;
              }
              optionView.setVisibility(optionVisibility);
            }
            continue;
          }
          case 4: {
            StateCallback callback = TextDesignCallRegistry.callback;
            AbstractToolPanel panel = (LegacyTextDesignOptionToolPanel) observableState;
            // Compares Class objects by reference, so only an exact class match saves, not a
            // subclass.
            if (((UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class)).getCurrentTool().panelClass
                == panel.getClass()) {
              panel.saveLocalState();
            }
            continue;
          }
          case 5: {
            StateCallback callback = TextDesignCallRegistry.callback;
            LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            View optionView = panel.quickOptionListView;
            if (optionView != null) {
              if (menu.getCurrentPanel() == panel) {
                optionVisibility = View.VISIBLE;
              }
              optionView.setVisibility(optionVisibility);
            }
            continue;
          }
          case 6: {
            StateCallback callback = BackgroundRemovalCallRegistry.callback;
            MenuToolPanel panel = (MenuToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            View optionView = panel.quickOptionListView;
            if (optionView != null) {
              // Same rule as the frame and text-design option lists: visible only while this panel
              // is the current one.
              if (menu.getCurrentPanel() == panel) {
                optionVisibility = View.VISIBLE;
              }
              optionView.setVisibility(optionVisibility);
            }
            continue;
          }
          case 7: {
            StateCallback callback = StickerToolCalls.callback;
            StickerOptionToolPanel panel = (StickerOptionToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            View optionView = panel.quickOptionListView;
            // Unlike the previous option-list branches, the null check exits early; the visibility
            // rule is unchanged.
            if (optionView == null) {
              continue;
            }
            if (menu.getCurrentPanel() == panel) {
              optionVisibility = View.VISIBLE;
            }
            optionView.setVisibility(optionVisibility);
            continue;
          }
          case 8: {
            StateCallback callback = StickerToolCalls.callback;
            AbstractToolPanel panel = (StickerOptionToolPanel) observableState;
            if (io.sentry.util.a.j(
                ((UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class)).getCurrentTool().panelClass,
                panel.getClass())) {
              panel.saveLocalState();
            }
            continue;
          }
          case 9: {
            StateCallback callback = TextDesignToolCalls.callback;
            AbstractToolPanel panel = (TextDesignOptionToolPanel) observableState;
            if (io.sentry.util.a.j(
                ((UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class)).getCurrentTool().panelClass,
                panel.getClass())) {
              panel.saveLocalState();
            }
            continue;
          }
          case 10: {
            StateCallback callback = TextDesignToolCalls.callback;
            TextDesignOptionToolPanel panel = (TextDesignOptionToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            View optionView = panel.quickOptionListView;
            if (optionView == null) {
              continue;
            }
            if (menu.getCurrentPanel() == panel) {
              optionVisibility = View.VISIBLE;
            }
            optionView.setVisibility(optionVisibility);
            continue;
          }
          case 11: {
            StateCallback callback = LayerCallRegistry.callback;
            AbstractToolPanel panel = (TextOptionToolPanel) observableState;
            if (io.sentry.util.a.j(
                ((UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class)).getCurrentTool().panelClass,
                panel.getClass())) {
              panel.saveLocalState();
            }
            continue;
          }
          case 12: {
            StateCallback callback = LayerCallRegistry.callback;
            TextOptionToolPanel panel = (TextOptionToolPanel) observableState;
            UiStateMenu menu = (UiStateMenu) stateEventManager.getStateModel(UiStateMenu.class);
            View optionView = panel.quickOptionListView;
            if (optionView == null) {
              io.sentry.util.a.R("quickOptionListView");
              throw null;
            }
            if (menu.getCurrentPanel() == panel) {
              optionVisibility = View.VISIBLE;
            }
            optionView.setVisibility(optionVisibility);
            continue;
          }
          case 13: {
            StateCallback callback = AcceptButtonKeys.callback;
            AcceptButton button = (AcceptButton) observableState;
            UiStateMenu uiStateMenu = button.uiStateMenu;
            AbstractToolPanel panel;
            // Without a UiStateMenu the panel is treated as absent and the button is left
            // untouched.
            if (uiStateMenu != null) {
              panel = uiStateMenu.getCurrentPanel();
            } else {
              panel = null;
            }
            // The button is only updated for an attached panel: VISIBLE if the panel is
            // acceptable, otherwise GONE.
            if (panel != null && panel.isAttached()) {
              if (panel.isAcceptable()) {
                buttonVisibility = View.VISIBLE;
              }
              button.setVisibility(buttonVisibility);
              // The icon shows mainToolImage while the current tool is the main tool and
              // acceptImage for any other tool.
              if (button.uiStateMenu.getMainToolId().equals(button.uiStateMenu.getCurrentTool().getId())) {
                button.setImageSource(button.mainToolImage);
                continue;
              }
              button.setImageSource(button.acceptImage);
            }
            continue;
          }
          case 14: {
            TreeMap callMap = TreeMapKeys.callMap;
            androidx.compose.animation.i_2.A(observableState);
            throw null;
          }
          case 15: {
            StateCallback callback = CancelButtonKeys.callback;
            CancelButton button = (CancelButton) observableState;
            UiStateMenu uiStateMenu = button.uiStateMenu;
            AbstractToolPanel panel;
            if (uiStateMenu != null) {
              panel = uiStateMenu.getCurrentPanel();
            } else {
              panel = null;
            }
            if (panel != null && panel.isAttached()) {
              // Hidden only when both hold. For example, with a non-cancelable panel on the main
              // tool the button stays VISIBLE, but on another tool it becomes GONE.
              if (!panel.isCancelable()
                  && !button.uiStateMenu.getCurrentTool().getId().equals(button.uiStateMenu.getMainToolId())) {
                showCancel = false;
              }
              if (showCancel) {
                buttonVisibility = View.VISIBLE;
              }
              button.setVisibility(buttonVisibility);
            }
            continue;
          }
          case 16: {
            StateCallback callback = ErrorKeys.callback;
            androidx.compose.animation.i_2.A(observableState);
            throw null;
          }
          // Every index not matched above, such as 17 or a negative value, is treated as a
          // SpriteDurationToolPanel settings change.
          default: {
            StateCallback callback = PanelKeys.callback;
            ((SpriteDurationToolPanel) observableState).onSettingsChangedEvents();
            continue;
          }
        }
      }
      // Returning here means no update thread is started after a completed dispatch.
      return;
    }

    if (dispatcher.updateThread == null) {
      // The thread is given this dispatcher and started; a later dispatchUpdates call reaches the
      // delivery path once the deadline has passed.
      dispatcher.updateThread = new AsyncLoaderThread(dispatcher);
      dispatcher.updateThread.start();
    }
  }
}
