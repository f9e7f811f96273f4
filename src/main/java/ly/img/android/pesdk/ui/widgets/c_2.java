package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Runs one of two title bar updates, selected by the mode.
 */
public final class c_2 extends MainThreadRunnable {

  /**
   * Selects which title bar update runs.
   */
  public final int b;
  public final ImgLyTitleBar c;

  public c_2(ImgLyTitleBar titleBar, int mode) {
    super();
    this.b = mode;
    this.c = titleBar;
  }

  @Override
  public final void run() {
    final int mode = this.b;
    final ImgLyTitleBar lockImgLyTitleBar = this.c;
    // Mode 0 runs c() on the title bar, every other mode runs d().
    switch (mode) {
      case (0):
        lockImgLyTitleBar.pushTitle();
        return;
      default:
        lockImgLyTitleBar.popTitle();
        return;
    }
  }
}
