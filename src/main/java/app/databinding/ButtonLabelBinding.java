/*
 * Pairs a MaterialButton with its label TextView; both references are fixed at construction.
 */
package app.databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonLabelBinding implements j5.a {
  public final MaterialButton actionButton;

  public final TextView labelText;

  public ButtonLabelBinding(MaterialButton actionButton, TextView labelText) {
      super();
      this.actionButton = actionButton;
      this.labelText = labelText;
  }
}
