/*
 * Keeps two views of any type as firstView and secondView, fixed once in the constructor.
 */
package app.databinding;

import android.view.View;

public final class PairViewBinding implements j5.a {
  public final View firstView;

  public final View secondView;

  public PairViewBinding(View firstView, View secondView) {
    this.firstView = firstView;
    this.secondView = secondView;
  }
}
