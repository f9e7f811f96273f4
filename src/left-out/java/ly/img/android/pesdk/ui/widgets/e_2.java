package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.utils.n0_2;

/**
 * Passes the progress state to one of two progress view updates, selected by the mode.
 */
public final class e_2 extends n0_2 {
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
    ly.img.android.pesdk.backend.model.state.manager.a modelTag =
        (ly.img.android.pesdk.backend.model.state.manager.a) d;
    // Mode 0 passes the state to d(), every other mode to c(); the state is looked up fresh on
    // each run.
    switch (mode) {
      case (0):
        final ProgressState progressState = (ProgressState) modelTag.b(ProgressState.class);
        lockProgressView.d(progressState);
        return;
      default:
        final ProgressState progressState2 = (ProgressState) modelTag.b(ProgressState.class);
        lockProgressView.c(progressState2);
        return;
    }
  }
}
