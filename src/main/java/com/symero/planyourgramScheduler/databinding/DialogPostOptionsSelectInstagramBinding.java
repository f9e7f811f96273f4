/*
 * Binds the Instagram post options dialog's seven TextView actions, from preview through cancel,
 * to a LinearLayout root. bind walks the ids inside a labeled block and breaks out at the first
 * lookup that returns null. The one throw after the block then reports that id, while a full pass
 * returns the binding from inside the block.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_post_options_select_instagram: the actions offered for one published Instagram post.
 */
public final class DialogPostOptionsSelectInstagramBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView buttonPreview;

  public final TextView buttonMissingContent;

  public final TextView buttonPin;

  public final TextView buttonUnpin;

  public final TextView buttonRecreateTiktok;

  public final TextView buttonHideFromGrid;

  public final TextView buttonCancel;

  public DialogPostOptionsSelectInstagramBinding(LinearLayout root, TextView buttonPreview, TextView buttonMissingContent, TextView buttonPin, TextView buttonUnpin, TextView buttonRecreateTiktok, TextView buttonHideFromGrid, TextView buttonCancel) {
    this.root = root;
    this.buttonPreview = buttonPreview;
    this.buttonMissingContent = buttonMissingContent;
    this.buttonPin = buttonPin;
    this.buttonUnpin = buttonUnpin;
    this.buttonRecreateTiktok = buttonRecreateTiktok;
    this.buttonHideFromGrid = buttonHideFromGrid;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPostOptionsSelectInstagramBinding bind(View root) {
    // Declared outside the block so it still holds the last id tried when a break reaches the
    // throw below.
    int id;
    // Each break jumps past the return to the throw, so the checks run in field order and stop at
    // the first gap. With button_pin absent, preview and missing content are found, the third
    // lookup returns null, and the message names button_pin.
    missingId: {
      id = R.id.button_preview;
      TextView buttonPreview = ViewBindings.findChildViewById(root, id);
      if (buttonPreview == null) {
        break missingId;
      }
      id = R.id.button_missing_content;
      TextView buttonMissingContent = ViewBindings.findChildViewById(root, id);
      if (buttonMissingContent == null) {
        break missingId;
      }
      id = R.id.button_pin;
      TextView buttonPin = ViewBindings.findChildViewById(root, id);
      if (buttonPin == null) {
        break missingId;
      }
      id = R.id.button_unpin;
      TextView buttonUnpin = ViewBindings.findChildViewById(root, id);
      if (buttonUnpin == null) {
        break missingId;
      }
      id = R.id.button_recreate_tiktok;
      TextView buttonRecreateTiktok = ViewBindings.findChildViewById(root, id);
      if (buttonRecreateTiktok == null) {
        break missingId;
      }
      id = R.id.button_hide_from_grid;
      TextView buttonHideFromGrid = ViewBindings.findChildViewById(root, id);
      if (buttonHideFromGrid == null) {
        break missingId;
      }
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(root, id);
      if (buttonCancel == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The root is cast here, so a root that is
      // not a LinearLayout fails with ClassCastException after every id was found.
      return new DialogPostOptionsSelectInstagramBinding((LinearLayout) root, buttonPreview, buttonMissingContent, buttonPin, buttonUnpin, buttonRecreateTiktok, buttonHideFromGrid, buttonCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
