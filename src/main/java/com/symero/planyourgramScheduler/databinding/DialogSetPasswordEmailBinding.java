/*
 * Binds the set-password dialog: three InputWithTitleView fields for e-mail, password and
 * confirmation, four TextViews for title, description, done and the log-out line, and a nested
 * progress binding. bind resolves eight ids in one pass under the FrameLayout root. Only then does
 * it wrap the progress view with ProgressBarMediaBinding.bind, so a missing id is reported before
 * any nested binding work.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.InputWithTitleView;

/**
 * Holds the views of dialog_set_password_email: the title and description, the e-mail and the two
 * password fields, Done, the log-out line and the progress overlay.
 */
public final class DialogSetPasswordEmailBinding implements ViewBinding {
  public final FrameLayout root;

  public final InputWithTitleView emailInput;

  public final InputWithTitleView passwordConfirmInput;

  public final InputWithTitleView passwordInput;

  public final ProgressBarMediaBinding progress;

  public final TextView tvDescription;

  public final TextView tvDone;

  public final TextView tvTitle;

  public final TextView tvWrongAccountLogOut;

  /**
   * passwordConfirmInput comes before passwordInput here and in bind; both have the same type, so
   * passing the two in swapped order would compile and run without error.
   */
  public DialogSetPasswordEmailBinding(FrameLayout root, InputWithTitleView emailInput,
      InputWithTitleView passwordConfirmInput, InputWithTitleView passwordInput,
      ProgressBarMediaBinding progress, TextView tvDescription, TextView tvDone, TextView tvTitle,
      TextView tvWrongAccountLogOut) {
    this.root = root;
    this.emailInput = emailInput;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.tvDescription = tvDescription;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvWrongAccountLogOut = tvWrongAccountLogOut;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogSetPasswordEmailBinding bind(View root) {
    // The ids are in alphabetical order, which matches the field order, and the casts below must
    // follow it: 0 to 2 are InputWithTitleView (email, confirm, password), 3 is the progress view,
    // and 4 to 7 are TextViews (description, done, title, log-out). A missing tv_done, for
    // example, throws at i = 5 with that resource name.
    int[] ids = {R.id.email_input, R.id.password_confirm_input, R.id.password_input, R.id.progress,
        R.id.tv_description, R.id.tv_done, R.id.tv_title, R.id.tv_wrong_account_log_out};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogSetPasswordEmailBinding((FrameLayout) root, (InputWithTitleView) views[0],
        (InputWithTitleView) views[1], (InputWithTitleView) views[2], ProgressBarMediaBinding.bind(views[3]),
        (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
  }
}
