/*
 * Wraps an already inflated new-password form so callers reach its views through typed fields
 * instead of repeated lookups. The static bind method searches under the given root and either
 * returns a binding holding every view or throws naming one missing ID. The constructor itself
 * checks nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_set_new_pass: the new password twice, the set-password button and the sign-in link.
 */
public final class FragmentSetNewPassBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatEditText passwordInput;

  public final AppCompatEditText editTextConfirmPassword;

  public final TextView errorText;

  public final MaterialButton buttonSetPassword;

  public final TextView textViewAlreadySignedUp;

  public FragmentSetNewPassBinding(LinearLayout root, AppCompatEditText passwordInput, AppCompatEditText editTextConfirmPassword, TextView errorText, MaterialButton buttonSetPassword, TextView textViewAlreadySignedUp) {
    this.root = root;
    this.passwordInput = passwordInput;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.errorText = errorText;
    this.buttonSetPassword = buttonSetPassword;
    this.textViewAlreadySignedUp = textViewAlreadySignedUp;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the two password fields and the error text before deciding anything, and looks for
   * the button and the sign-in link only once those three exist. The local id always holds the ID
   * the exception message will name.
   */
  public static FragmentSetNewPassBinding bind(View root) {
    int id = R.id.password_input;
    AppCompatEditText passwordInput = ViewBindings.findChildViewById(root, id);
    id = R.id.error_text;
    TextView errorText = ViewBindings.findChildViewById(root, id);
    id = R.id.edit_text_confirm_password;
    AppCompatEditText editTextConfirmPassword = ViewBindings.findChildViewById(root, id);
    // Picks which ID to report when one of the first three lookups failed: password_input wins
    // over error_text, and if both were found the id still holds edit_text_confirm_password from
    // the last lookup. Example: password found, error text missing and confirm missing gives
    // error_text in the message.
    if (passwordInput == null) {
      id = R.id.password_input;
    } else if (errorText == null) {
      id = R.id.error_text;
    }
    if (passwordInput != null && errorText != null && editTextConfirmPassword != null) {
      id = R.id.button_set_password;
      MaterialButton buttonSetPassword = ViewBindings.findChildViewById(root, id);
      if (buttonSetPassword != null) {
        id = R.id.text_view_already_signed_up;
        TextView textViewAlreadySignedUp = ViewBindings.findChildViewById(root, id);
        if (textViewAlreadySignedUp != null) {
          // The root is cast to LinearLayout here, so a root of another class throws
          // ClassCastException rather than the NullPointerException below.
          return new FragmentSetNewPassBinding((LinearLayout) root, passwordInput, editTextConfirmPassword, errorText, buttonSetPassword, textViewAlreadySignedUp);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
