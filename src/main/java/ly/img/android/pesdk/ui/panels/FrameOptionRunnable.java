package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * Main thread task of {@link FrameOptionToolPanel}: mode 0 updates the layer options,
 * any other mode refreshes the panel.
 */
public final class FrameOptionRunnable extends MainThreadRunnable {

  public final int mode;
  public final FrameOptionToolPanel panel;

  public FrameOptionRunnable(FrameOptionToolPanel panel, int mode) {
    this.mode = mode;
    this.panel = panel;
  }

  @Override
  public void run() {
    // Only mode 0 updates the layer options. Every other value, not just 1, falls through to
    // refresh.
    switch (mode) {
      case 0:
        panel.updateLayerOptions();
        break;

      default:
        panel.refresh();
        break;
    }
  }
}
