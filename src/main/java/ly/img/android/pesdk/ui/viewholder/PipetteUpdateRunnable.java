package ly.img.android.pesdk.ui.viewholder;

/**
 * Runs one of the colour holder's pipette updates on the main thread: 0 its position, any other its colour.
 */
public final class PipetteUpdateRunnable extends ly.img.android.pesdk.utils.MainThreadRunnable {

  public final int b;
  public final ColorViewHolder c;

  public PipetteUpdateRunnable(final ColorViewHolder holder, final int option) {
    this.b = option;
    this.c = holder;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        c.onPositionChanged();
        break;
      default:
        c.onColorValueChanged();
    }
  }
}
