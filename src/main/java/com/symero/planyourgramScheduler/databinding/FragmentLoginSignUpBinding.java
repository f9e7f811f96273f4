/*
 * Wraps the inflated sign-up layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. The static bind looks the children up one by one under the
 * given root. It fails fast with a NullPointerException naming the first absent ID, and builds the
 * holder only when every view is found. getRoot hands the root back so the holder can serve as a
 * fragment's ViewBinding.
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
 * Holds the views of fragment_login_sign_up: name, email, password, the sign-up button and the links.
 */
public final class FragmentLoginSignUpBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the View it is given to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  public final LinearLayout root;

  public final AppCompatEditText editTextName;

  public final AppCompatEditText editTextEmail;

  public final AppCompatEditText editTextPassword;

  public final MaterialButton buttonLogin;

  public final TextView textViewPrivacy;

  public final TextView textViewAlreadySignedUp;

  /**
   * Stores the views exactly as passed and does no checks of its own, so a null argument stays
   * null in its field.
   */
  public FragmentLoginSignUpBinding(LinearLayout root, AppCompatEditText editTextName, AppCompatEditText editTextEmail, AppCompatEditText editTextPassword, MaterialButton buttonLogin, TextView textViewPrivacy, TextView textViewAlreadySignedUp) {
    this.root = root;
    this.editTextName = editTextName;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.buttonLogin = buttonLogin;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewAlreadySignedUp = textViewAlreadySignedUp;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentLoginSignUpBinding bind(View root) {
    // id is reassigned before each lookup, so when a check fails it still holds the ID that was
    // just missed, and the throw at the end names exactly that one; a missing password field, for
    // example, leaves id at R.id.edit_text_password, and the lookups after it never run.
    int id = R.id.edit_text_name;
    AppCompatEditText editTextName = ViewBindings.findChildViewById(root, id);
    if (editTextName != null) {
      id = R.id.edit_text_email;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(root, id);
      if (editTextEmail != null) {
        id = R.id.edit_text_password;
        AppCompatEditText editTextPassword = ViewBindings.findChildViewById(root, id);
        if (editTextPassword != null) {
          id = R.id.button_login;
          MaterialButton buttonLogin = ViewBindings.findChildViewById(root, id);
          if (buttonLogin != null) {
            id = R.id.text_view_privacy;
            TextView textViewPrivacy = ViewBindings.findChildViewById(root, id);
            if (textViewPrivacy != null) {
              id = R.id.text_view_already_signed_up;
              TextView textViewAlreadySignedUp = ViewBindings.findChildViewById(root, id);
              if (textViewAlreadySignedUp != null) {
                // The root is cast only after all six children are found, so a missing child is
                // reported before a wrong root type.
                return new FragmentLoginSignUpBinding((LinearLayout) root, editTextName, editTextEmail, editTextPassword, buttonLogin, textViewPrivacy, textViewAlreadySignedUp);
              }
            }
          }
        }
      }
    }
    // Reached only by falling out of the nested checks; getResourceName turns the numeric ID into
    // its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
