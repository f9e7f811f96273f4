/*
 * Keeps a ConstraintLayout row and three text labels, all assigned once by the constructor.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatusRowBinding implements j5.a {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Three TextView parameters in a row means their order is enforced only by position, so a swap
   * compiles and shows text in the wrong label.
   */
  public StatusRowBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText,
      @NonNull final TextView valueText, final int variant) {
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
