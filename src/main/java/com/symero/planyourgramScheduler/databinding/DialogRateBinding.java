/*
 * Binds the rating dialog's accent and gray buttons under a ConstraintLayout root. bind looks up
 * accent first, then gray, and throws with the resource name of whichever is absent.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_rate: the yes (accent) and the not-really (gray) button.
 */
public final class DialogRateBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton buttonAccent;

  public final MaterialButton buttonGray;

  public DialogRateBinding(ConstraintLayout root, MaterialButton buttonAccent, MaterialButton buttonGray) {
    this.root = root;
    this.buttonAccent = buttonAccent;
    this.buttonGray = buttonGray;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogRateBinding bind(View root) {
    int id = R.id.button_accent;
    MaterialButton buttonAccent = ViewBindings.findChildViewById(root, id);
    if (buttonAccent != null) {
      id = R.id.button_gray;
      MaterialButton buttonGray = ViewBindings.findChildViewById(root, id);
      if (buttonGray != null) {
        // The ConstraintLayout cast runs only after both buttons are found, so a missing button is
        // reported before a mismatched root type.
        return new DialogRateBinding((ConstraintLayout) root, buttonAccent, buttonGray);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
