/*
 * Runs on the main thread to set the editor root view's enabled state from the progress state:
 * mode 0 checks whether an export is running, and any other mode checks whether loading is in
 * progress. The state is looked up fresh on each run, so the view follows the flag at the moment
 * the runnable executes.
 */
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Enables the editor root view only while the progress flag selected by the mode is not set.
 */
public final class a extends MainThreadRunnable {
  /**
   * Selects which progress flag is checked.
   */
  public final int b;
  public final EditorRootView c;
  public final i_2 d;

  public a(EditorRootView view, i_2 modelTag, int mode) {
    super();
    this.b = mode;
    this.c = view;
    this.d = modelTag;
  }

  @Override
  public final void run() {
    final int mode = this.b;
    final EditorRootView lockEditorView = this.c;
    // The model tag must be a StateEventManager, or this cast throws ClassCastException.
    final StateEventManager modelTag =
        (StateEventManager) d;
    switch (mode) {
      case (0):
        ProgressState progressState = (ProgressState) modelTag.getState(ProgressState.class);
        if (progressState.exportRunning.get()) {
          lockEditorView.setEnabled(false);
          return;
        }
        lockEditorView.setEnabled(true);
        return;
      default:
        ProgressState loadProgressState = (ProgressState) modelTag.getState(ProgressState.class);
        if (loadProgressState.getLoadInProgress()) {
          lockEditorView.setEnabled(false);
          return;
        }
        lockEditorView.setEnabled(true);
        return;
    }
  }
}
