/*
 * Binds a LinearLayout root to an email field, a MaterialButton and a text, looking them up in
 * that order and throwing a NullPointerException for the first one missing.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_login_recovery: the email, the send-link button and the sign-in link.
 */
public final class FragmentLoginRecoveryBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatEditText editTextEmail;

  public final MaterialButton buttonLogin;

  public final TextView textViewAlreadySignedUp;

  public FragmentLoginRecoveryBinding(LinearLayout root, AppCompatEditText editTextEmail, MaterialButton buttonLogin, TextView textViewAlreadySignedUp) {
    this.root = root;
    this.editTextEmail = editTextEmail;
    this.buttonLogin = buttonLogin;
    this.textViewAlreadySignedUp = textViewAlreadySignedUp;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentLoginRecoveryBinding bind(View root) {
    int id = R.id.edit_text_email;
    AppCompatEditText editTextEmail = ViewBindings.findChildViewById(root, id);
    // Starts as null so the combined check below also fails when the email lookup failed and the
    // button was never searched for; in that case id is still edit_text_email and the message
    // names it.
    MaterialButton buttonLogin = null;
    if (editTextEmail != null) {
      id = R.id.button_login;
      buttonLogin = ViewBindings.findChildViewById(root, id);
    }
    // If the email was found but the button was not, id is button_login here, so the thrown
    // message names the button instead.
    if (editTextEmail != null && buttonLogin != null) {
      id = R.id.text_view_already_signed_up;
      TextView textViewAlreadySignedUp = ViewBindings.findChildViewById(root, id);
      if (textViewAlreadySignedUp != null) {
        return new FragmentLoginRecoveryBinding((LinearLayout) root, editTextEmail, buttonLogin, textViewAlreadySignedUp);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
