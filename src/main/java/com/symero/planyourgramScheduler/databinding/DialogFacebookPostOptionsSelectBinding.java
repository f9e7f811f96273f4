/*
 * Binds an options dialog's four text-view buttons to typed fields. bind looks each up in turn and
 * throws at once on the first missing one, so the later ones are not searched. root is stored as
 * plain View without a cast.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_facebook_post_options_select (a Facebook or LinkedIn draft row's options): move to
 * media, recreate, delete and cancel.
 */
public final class DialogFacebookPostOptionsSelectBinding implements ViewBinding {
  /**
   * Plain View, so the binding accepts any root type; getRoot returns it as View.
   */
  public final View root;

  public final TextView buttonMoveToMedia;

  public final TextView buttonRecreate;

  public final TextView buttonDelete;

  public final TextView buttonCancel;

  public DialogFacebookPostOptionsSelectBinding(View root, TextView buttonMoveToMedia, TextView buttonRecreate, TextView buttonDelete, TextView buttonCancel) {
    this.root = root;
    this.buttonMoveToMedia = buttonMoveToMedia;
    this.buttonRecreate = buttonRecreate;
    this.buttonDelete = buttonDelete;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static DialogFacebookPostOptionsSelectBinding bind(View root) {
    // Declared without a value and set before each lookup so each throw names the id just
    // searched.
    int id;
    // Check order decides which id a failure reports: with button_move_to_media and button_delete
    // both missing, only button_move_to_media is named.
    id = R.id.button_move_to_media;
    TextView buttonMoveToMedia = ViewBindings.findChildViewById(root, id);
    if (buttonMoveToMedia == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_recreate;
    TextView buttonRecreate = ViewBindings.findChildViewById(root, id);
    if (buttonRecreate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_delete;
    TextView buttonDelete = ViewBindings.findChildViewById(root, id);
    if (buttonDelete == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_cancel;
    TextView buttonCancel = ViewBindings.findChildViewById(root, id);
    if (buttonCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // Reached only after all four lookups returned views; root is not cast here.
    return new DialogFacebookPostOptionsSelectBinding(root, buttonMoveToMedia, buttonRecreate, buttonDelete, buttonCancel);
  }
}
