/*
 * Holds the four buttons of one button row as final public fields, all set once by the constructor
 * from views the caller has already found. The class performs no lookup or validation of its own.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding implements j5.a {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  public ActionButtonsBinding(@NonNull final MaterialButton deleteButton,
      @NonNull final MaterialButton primaryButton, @NonNull final MaterialButton secondaryButton,
      @NonNull final MaterialButton tertiaryButton) {
    this.deleteButton = deleteButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }
}
