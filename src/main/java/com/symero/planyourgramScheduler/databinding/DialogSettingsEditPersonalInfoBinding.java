/*
 * Gives typed access to the personal-info dialog's views: the name and email fields, the buttons
 * and the progress layer. bind finds each child by id in array order and throws a
 * NullPointerException naming the first missing one. It then casts the found views by index and
 * wraps the progress view in its own binding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoInputView;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of dialog_settings_edit_personal_info: the name and email fields, the cancel and
 * save buttons and the progress layer.
 */
public final class DialogSettingsEditPersonalInfoBinding implements ViewBinding {
  public final FrameLayout root;

  public final SettingsUserInfoInputView blockName;

  public final SettingsUserInfoInputView blockEmail;

  public final Button buttonCancel;

  public final Button buttonSave;

  public final ProgressBarMediaBinding progress;

  public DialogSettingsEditPersonalInfoBinding(FrameLayout root, SettingsUserInfoInputView blockName,
      SettingsUserInfoInputView blockEmail, Button buttonCancel, Button buttonSave, ProgressBarMediaBinding progress) {
    this.root = root;
    this.blockName = blockName;
    this.blockEmail = blockEmail;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogSettingsEditPersonalInfoBinding bind(View root) {
    // Index order here is the contract with the constructor call below. views[0] and views[1]
    // become the name and email fields, and views[4] is the progress view.
    int[] ids = {R.id.block_name, R.id.block_email, R.id.button_cancel, R.id.button_save, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Lookup stops at the first missing id, so a layout missing several views reports only the
        // earliest one in this array.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root cast happens only after every child was found, so a missing child is reported
    // before a root of the wrong type.
    return new DialogSettingsEditPersonalInfoBinding((FrameLayout) root, (SettingsUserInfoInputView) views[0],
        (SettingsUserInfoInputView) views[1], (Button) views[2], (Button) views[3], ProgressBarMediaBinding.bind(views[4]));
  }
}
