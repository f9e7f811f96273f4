package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Passes the progress state to one of two progress view updates, selected by the mode.
 */
public final class e_2 extends MainThreadRunnable {
  /**
   * Selects which progress view update runs.
   */
  public final int b;
  public final ProgressView c;
  public final i_2 d;

  public e_2(ProgressView progressView, i_2 modelTag, int mode) {
    super();
    this.b = mode;
    this.c = progressView;
    this.d = modelTag;
  }

  @Override
  public final void run() {
    int mode = this.b;
    ProgressView lockProgressView = this.c;
    StateEventManager modelTag =
        (StateEventManager) d;
    // Mode 0 passes the state to updateProgressVisibility(), every other mode to updateExportProgress(); the state is looked up fresh on
    // each run.
    switch (mode) {
      case (0):
        final ProgressState progressState = (ProgressState) modelTag.getState(ProgressState.class);
        lockProgressView.updateProgressVisibility(progressState);
        return;
      default:
        final ProgressState exportProgressState = (ProgressState) modelTag.getState(ProgressState.class);
        lockProgressView.updateExportProgress(exportProgressState);
        return;
    }
  }
}
