/*
 * Gives typed access to the views of the password-editing dialog. bind looks up each required
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Only after every lookup succeeds does it cast the results and build the binding. The
 * constructor just stores what it is given, so a caller that uses it directly must pass views that
 * already exist.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoInputView;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of dialog_settings_edit_password: the title, the old, new and confirmed password
 * fields, the cancel and save buttons and the progress layer.
 */
public final class DialogSettingsEditPasswordBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind gets it by casting the view it receives, so that view must
   * itself be a FrameLayout or bind fails with a ClassCastException.
   */
  public final FrameLayout root;

  public final TextView tvTitle;

  public final SettingsUserInfoInputView blockOldPassword;

  public final SettingsUserInfoInputView blockPassword;

  public final SettingsUserInfoInputView blockConfirmPassword;

  public final Button buttonCancel;

  public final Button buttonSave;

  /**
   * Binding for the included progress layout. ProgressBarMediaBinding.bind builds it from the view
   * found under R.id.progress, so it is not stored as a plain view.
   */
  public final ProgressBarMediaBinding progress;

  public DialogSettingsEditPasswordBinding(FrameLayout root, TextView tvTitle, SettingsUserInfoInputView blockOldPassword,
      SettingsUserInfoInputView blockPassword, SettingsUserInfoInputView blockConfirmPassword, Button buttonCancel,
      Button buttonSave, ProgressBarMediaBinding progress) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.blockOldPassword = blockOldPassword;
    this.blockPassword = blockPassword;
    this.blockConfirmPassword = blockConfirmPassword;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogSettingsEditPasswordBinding bind(View root) {
    // Order matters here: the constructor call below reads views by index, so views[0] must be
    // tv_title and views[6] progress. Adding or moving an id means changing the casts below to
    // match.
    int[] ids = {R.id.tv_title, R.id.block_old_password, R.id.block_password, R.id.block_confirm_password,
        R.id.button_cancel, R.id.button_save, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the first missing id, in the order of ids.
        // Later ids are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogSettingsEditPasswordBinding((FrameLayout) root, (TextView) views[0], (SettingsUserInfoInputView) views[1],
        (SettingsUserInfoInputView) views[2], (SettingsUserInfoInputView) views[3], (Button) views[4], (Button) views[5],
        ProgressBarMediaBinding.bind(views[6]));
  }
}
