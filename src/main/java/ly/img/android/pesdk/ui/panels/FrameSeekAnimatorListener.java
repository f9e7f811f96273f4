/*
 * Listens to an animation of panel.seekSlider. It shows the slider at the start. On a normal end
 * it hides the slider if its alpha reached 0 and sets the stored value. A cancel makes the end
 * handler do nothing.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.view.View;

public final class FrameSeekAnimatorListener implements Animator.AnimatorListener {

  public final FrameOptionToolPanel panel;
  public final float value;

  /**
   * Set only by onAnimationCancel and never cleared, so after one cancel every later end seen by
   * this listener is ignored.
   */
  public boolean canceled;

  public FrameSeekAnimatorListener(
      FrameOptionToolPanel panel,
      float value
  ) {
    this.panel = panel;
    this.value = value;
    canceled = false;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    panel.seekSlider.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Animator calls onAnimationEnd after onAnimationCancel as well, so this flag is what
    // separates a canceled run from a finished one.
    if (!canceled) {
      // For example, a fade ending at alpha 0 leaves the slider INVISIBLE, and any nonzero alpha
      // keeps it VISIBLE.
      panel.seekSlider.setVisibility(
          (panel.seekSlider.getAlpha() == 0) ?
              View.INVISIBLE : View.VISIBLE
      );
      panel.seekSlider.setValue(value);
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    canceled = true;
  }

  @Override
  public void onAnimationRepeat(Animator animation) { }
}
