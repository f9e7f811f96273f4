/*
 * Holds a dialog's confirm and cancel MaterialButtons and its message TextView. All three are
 * final and come from the caller, so a binding never changes which views it points at.
 */
package app.databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements j5.a {
  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final TextView messageText;

  public DialogButtonsBinding(MaterialButton confirmButton, MaterialButton cancelButton,
      TextView messageText) {
      super();
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.messageText = messageText;
  }
}
