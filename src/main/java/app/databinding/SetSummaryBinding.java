/*
 * Holds two ConstraintLayout containers and two text labels supplied by the caller. The
 * constructor stores them unchanged, and this class has no lookup and no getRoot.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SetSummaryBinding implements j5.a {
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Both pairs share a type, so swapping top and bottom, or title and subtitle, compiles
   * unnoticed.
   */
  public SetSummaryBinding(@NonNull final ConstraintLayout topContainer,
      @NonNull final ConstraintLayout bottomContainer, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText) {
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
