/*
 * Binds a LinearLayout dialog root to its two required MaterialButtons, button_accent and
 * button_gray.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_add_placeholder: its accent button (add the placeholder) and its gray one (close).
 */
public final class DialogAddPlaceholderBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton buttonAccent;

  public final MaterialButton buttonGray;

  public DialogAddPlaceholderBinding(LinearLayout root, MaterialButton buttonAccent, MaterialButton buttonGray) {
    this.root = root;
    this.buttonAccent = buttonAccent;
    this.buttonGray = buttonGray;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogAddPlaceholderBinding bind(View root) {
    int id = R.id.button_accent;
    MaterialButton buttonAccent = ViewBindings.findChildViewById(root, id);
    // button_gray is looked up only after button_accent is found. If either is null, id names that
    // one when the exception is thrown below, so when both are missing button_accent is reported.
    if (buttonAccent != null) {
      id = R.id.button_gray;
      MaterialButton buttonGray = ViewBindings.findChildViewById(root, id);
      if (buttonGray != null) {
        // Casts root to LinearLayout, so a root of a different type fails here with
        // ClassCastException.
        return new DialogAddPlaceholderBinding((LinearLayout) root, buttonAccent, buttonGray);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
