/*
 * Binds a dialog whose one required child is a continue button; bind finds it under root, throws
 * naming button_continue when it is absent, and otherwise builds the binding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_business_instagram_steps_connect: the steps' text and the continue button.
 */
public final class DialogBusinessInstagramStepsConnectBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton buttonContinue;

  public DialogBusinessInstagramStepsConnectBinding(LinearLayout root, MaterialButton buttonContinue) {
    this.root = root;
    this.buttonContinue = buttonContinue;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBusinessInstagramStepsConnectBinding bind(View root) {
    // Looked up as plain View and cast afterward, so a view with this id that is not a
    // MaterialButton throws ClassCastException, not the NullPointerException used for a missing
    // view.
    View buttonContinue = ViewBindings.findChildViewById(root, R.id.button_continue);
    if (buttonContinue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.button_continue)));
    }
    return new DialogBusinessInstagramStepsConnectBinding((LinearLayout) root, (MaterialButton) buttonContinue);
  }
}
