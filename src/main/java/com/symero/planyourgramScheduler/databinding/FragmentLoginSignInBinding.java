/*
 * Binds a LinearLayout root to eight views: two AppCompatEditText fields, a forgotten-password
 * text, a MaterialButton, three LinearLayout containers and a closing text. bind looks them up in
 * that order, nesting each lookup inside the check of the one before, so the binding exists only
 * when every view was found. The fields are final, so the views stay fixed for the life of the
 * binding.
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
 * Holds the views of fragment_login_sign_in: email, password, the sign-in button, the links and the sign-in providers.
 */
public final class FragmentLoginSignInBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatEditText editTextEmail;

  public final AppCompatEditText editTextPassword;

  public final TextView textViewForgottenPass;

  public final MaterialButton buttonLogin;

  public final LinearLayout loginWithFacebookContainer;

  public final LinearLayout loginWithGoogleContainer;

  public final LinearLayout loginWithLinktreeContainer;

  public final TextView textViewAlreadySignedUp;

  /**
   * Stores each argument unchanged without null checks; since the three containers share a type,
   * passing them in another order would compile but swap the fields.
   */
  public FragmentLoginSignInBinding(LinearLayout root, AppCompatEditText editTextEmail, AppCompatEditText editTextPassword, TextView textViewForgottenPass, MaterialButton buttonLogin, LinearLayout loginWithFacebookContainer, LinearLayout loginWithGoogleContainer, LinearLayout loginWithLinktreeContainer, TextView textViewAlreadySignedUp) {
    this.root = root;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.textViewForgottenPass = textViewForgottenPass;
    this.buttonLogin = buttonLogin;
    this.loginWithFacebookContainer = loginWithFacebookContainer;
    this.loginWithGoogleContainer = loginWithGoogleContainer;
    this.loginWithLinktreeContainer = loginWithLinktreeContainer;
    this.textViewAlreadySignedUp = textViewAlreadySignedUp;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * id follows the lookups, so on a null it still holds the failing id; for example, if
   * login_with_google_container is missing, the first five lookups succeed, the sixth returns
   * null, and the NullPointerException names that container.
   */
  public static FragmentLoginSignInBinding bind(View root) {
    int id = R.id.edit_text_email;
    AppCompatEditText editTextEmail = ViewBindings.findChildViewById(root, id);
    if (editTextEmail != null) {
      id = R.id.edit_text_password;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(root, id);
      if (editTextPassword != null) {
        id = R.id.text_view_forgotten_pass;
        TextView textViewForgottenPass = ViewBindings.findChildViewById(root, id);
        if (textViewForgottenPass != null) {
          id = R.id.button_login;
          // A view with this id that is not a MaterialButton fails with ClassCastException at the
          // assignment, not with the missing-view message.
          MaterialButton buttonLogin = ViewBindings.findChildViewById(root, id);
          if (buttonLogin != null) {
            id = R.id.login_with_facebook_container;
            LinearLayout loginWithFacebookContainer = ViewBindings.findChildViewById(root, id);
            if (loginWithFacebookContainer != null) {
              id = R.id.login_with_google_container;
              LinearLayout loginWithGoogleContainer = ViewBindings.findChildViewById(root, id);
              if (loginWithGoogleContainer != null) {
                id = R.id.login_with_linktree_container;
                LinearLayout loginWithLinktreeContainer = ViewBindings.findChildViewById(root, id);
                if (loginWithLinktreeContainer != null) {
                  id = R.id.text_view_already_signed_up;
                  TextView textViewAlreadySignedUp = ViewBindings.findChildViewById(root, id);
                  if (textViewAlreadySignedUp != null) {
                    // Only after all eight lookups does root get cast to LinearLayout, so a root
                    // of another type throws ClassCastException here.
                    return new FragmentLoginSignInBinding((LinearLayout) root, editTextEmail, editTextPassword, textViewForgottenPass, buttonLogin, loginWithFacebookContainer, loginWithGoogleContainer, loginWithLinktreeContainer, textViewAlreadySignedUp);
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
