package ly.img.android.pesdk.ui.panels;

/**
 * Runs one of two update actions of a TransformToolPanel, selected by the given option.
 */
public final class x_2 extends ly.img.android.pesdk.utils.MainThreadRunnable {

  public final int b;
  public final TransformToolPanel c;

  public x_2(final TransformToolPanel panel, final int option) {
    this.b = option;
    this.c = panel;
  }

  @Override
  public final void run() {
    // Option 0 runs syncRotationSlider(); any other value, including negatives, falls through to updateAspectSelection().
    switch (b) {
      case 0:
        c.syncRotationSlider();
        break;
      default:
        c.updateAspectSelection();
    }
  }
}
