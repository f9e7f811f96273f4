/*
 * Holds three MaterialButtons as final fields; because all three share one type, only the argument
 * order decides which button becomes first, second or third.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;

public final class ThreeButtonsBinding implements j5.a {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public ThreeButtonsBinding(MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
