/*
 * Runs one of two ColorViewHolder callbacks through MainThreadRunnable, chosen by mode: 0 calls
 * onPositionChanged.
 */
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class HolderActionRunnable extends MainThreadRunnable {

  public final int mode;
  public final ColorViewHolder holder;

  public HolderActionRunnable(ColorViewHolder holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        holder.onPositionChanged();
        break;
      // Every mode other than 0, negatives included, calls onColorValueChanged.
      default:
        holder.onColorValueChanged();
        break;
    }
  }
}
