package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.panels.FrameItemFilter;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.utils.MainThreadRunnable;
import widgetcalls.CancelButtonKeys;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
/* held back with the cases below that name them:
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;
import os.ErrorKeys;
import unnamed.ComposeHelpersKt;
*/

// Runs one of several state callbacks, selected by b, on the target d with the state provider c.
public final class g_2 extends MainThreadRunnable {

  /**
   * b selects the branch in run(); c and d are interpreted per branch, so a case id must match the
   * argument types it was built with.
   */
  public final int b;
  public final Object c;
  public final Object d;

  /**
   * The target comes first here, but it is still stored in d and the state provider in c, the same
   * slots the other constructor fills.
   */
  public g_2(Object target, ly.img.android.pesdk.backend.model.i_2 stateProvider, int caseId) {
    this.b = caseId;
    this.d = target;
    this.c = stateProvider;
  }

  public g_2(int caseId, Object stateProvider, Object target) {
    this.b = caseId;
    this.c = stateProvider;
    this.d = target;
  }

  @Override
  public final void run() {
    StateEventManager state = null;
    switch (b) {
      // Cases 0 to 4 differ only in the cast of d; each passes the current EditorShowState from
      // the state provider to p.
      case 0:
        state = (StateEventManager) c;
        ((PaintGlLayer) d).p(
            (EditorShowState) state.getState(EditorShowState.class));
        break;
      case 1:
        state = (StateEventManager) c;
        ((StickerRenderer) d).p(
            (EditorShowState) state.getState(EditorShowState.class));
        break;
      case 2:
        state = (StateEventManager) c;
        ((TextDesignStickerLayer) d).p(
            (EditorShowState) state.getState(EditorShowState.class));
        break;
      case 3:
        state = (StateEventManager) c;
        ((TextGlLayer) d).p(
            (EditorShowState) state.getState(EditorShowState.class));
        break;
      case 4:
        state = (StateEventManager) c;
        ((ly.img.android.pesdk.backend.layer.base.g_2) d).p(
            (EditorShowState) state.getState(EditorShowState.class));
        break;
      case 5:
        state = (StateEventManager) c;
        ((EditorShowState) d).applyCropFromSettings(
            (TransformSettings) state.getState(TransformSettings.class));
        break;
      case 6:
        state = (StateEventManager) c;
        ((LayerListSettings) d).setImageRect(
            (EditorShowState) state.getState(EditorShowState.class));
        break;
      case 7:
        state = (StateEventManager) c;
        ((TransformSettings) d).onImageRectChanged(
            (LoadState) state.getState(LoadState.class));
        break;
      case 8: {
        // The transform from showState.obtainImageMatrix() is copied into currentImageMatrix and then
        // recycled, so the view must take a copy; holding the recycled object would break once it is reused.
        ly.img.android.pesdk.backend.views.PreviewView2 view = (ly.img.android.pesdk.backend.views.PreviewView2) d;
        state = (StateEventManager) c;
        EditorShowState showState = (EditorShowState) state.getState(EditorShowState.class);
        ly.img.android.pesdk.backend.model.chunk.TransformMatrix transform = showState.obtainImageMatrix();
        view.currentImageMatrix.set(transform);
        transform.recycle();
        // render(false) runs only after currentImageMatrix holds the new transform.
        view.render(false);
        break;
      }
      case 9: {
        UiStateMenu menu = (UiStateMenu) d;
        state = (StateEventManager) c;
        LayerListSettings settings = (LayerListSettings) state.getState(LayerListSettings.class);
        AbsLayerSettings selected = settings.getSelected();
        // With a selected layer that has no tool id, the menu is left unchanged; only when nothing
        // is selected does i() run.
        if (selected != null) {
          String layerToolId = selected.getLayerToolId();
          if (layerToolId != null) {
            menu.pushTool(layerToolId);
          }
        } else {
          menu.popToMainMenu();
        }
        break;
      }
      case 10:
        state = (StateEventManager) c;
        ((AdjustmentToolPanel) d).refreshToggleStates(
            (HistoryState) state.getState(HistoryState.class));
        break;
      case 11:
        state = (StateEventManager) c;
        ((ly.img.android.pesdk.ui.panels.BrushToolPanel) d).updateUndoRedoOptions(
            (HistoryState) state.getState(HistoryState.class));
        break;
      case 12: {
        FrameToolPanel panel = (FrameToolPanel) d;
        state = (StateEventManager) c;
        TransformSettings settings = (TransformSettings) state.getState(TransformSettings.class);
        // The aspect config is stored before the filter is built, since the new FrameItemFilter receives the
        // panel and can read aspectConfig from it.
        panel.aspectConfig = settings.getAspectConfig();
        FrameItemFilter filter = new FrameItemFilter(panel, 0);
        panel.filteredFrames.setFilter(filter);
        break;
      }
      // Unlike most cases, c is not used to read a state here; it receives the event id 30 with
      // the panel and callback key.
      case 13:
        ((StateEventManager) c).scheduleDispatch(30,
            (MenuToolPanel) d, ly.img.android.pesdk.ui.panels.BackgroundRemovalCallRegistry.stateCallback);
        break;
      case 14:
        ((StickerToolPanel) c).addSticker((ImageStickerAsset) d);
        break;
      /* held back until the filter and overlay view holders (in no file) are in the build
      case 15:
        state = (ly.img.android.pesdk.backend.model.state.manager.a) c;
        ((ImageFilterViewHolder) d).onValueChanged(
            (FilterSettings) state.b(FilterSettings.class));
        break;
      case 16:
        state = (ly.img.android.pesdk.backend.model.state.manager.a) c;
        ((OverlayViewHolder) d).onValueChanged(
            (OverlaySettings) state.b(OverlaySettings.class));
        break;
      */
      case 17:
        state = (StateEventManager) c;
        ((ToolContainer) d).c(
            (UiStateMenu) state.getState(UiStateMenu.class));
        break;
      case 18:
        ((StateEventManager) c).scheduleDispatch(30,
            (CancelButton) d, CancelButtonKeys.key);
        break;
      /* held back until the receivers of the table ErrorKeys (in no file) are in the build
      case 19:
        state = (ly.img.android.pesdk.backend.model.state.manager.a) c;
        // This branch never completes normally: it ends with throw null, which raises a
        // NullPointerException after the error callback call.
        ComposeHelpersKt.throwIfNotNull(d);
        state.d(30, null, ErrorKeys.errorCallback);
        throw null;
      */
      // Every case id outside 0 to 19 lands here, so d must then be a SpriteDurationToolPanel.
      default:
        state = (StateEventManager) c;
        ((SpriteDurationToolPanel) d).onMenuChanged(
            (HistoryState) state.getState(HistoryState.class));
        break;
    }
  }
}
