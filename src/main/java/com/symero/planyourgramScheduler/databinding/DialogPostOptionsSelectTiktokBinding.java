/*
 * Binds the TikTok post options dialog's four TextView actions: preview, pin, unpin and cancel. It
 * uses the same labeled-block lookup as the Instagram options binding with fewer actions, so a
 * failed lookup falls through to one throw naming the missing id.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_post_options_select_tiktok: the actions offered for one published TikTok post.
 */
public final class DialogPostOptionsSelectTiktokBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView buttonPreview;

  public final TextView buttonPin;

  public final TextView buttonUnpin;

  public final TextView buttonCancel;

  public DialogPostOptionsSelectTiktokBinding(LinearLayout root, TextView buttonPreview, TextView buttonPin, TextView buttonUnpin, TextView buttonCancel) {
    this.root = root;
    this.buttonPreview = buttonPreview;
    this.buttonPin = buttonPin;
    this.buttonUnpin = buttonUnpin;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * id is overwritten before every lookup, so when a check breaks out of missingId, the throw sees
   * the id of the first absent view. If all four are present, the return inside the block runs and
   * the throw is never reached. For example, if only button_cancel is missing, three lookups
   * succeed and the message names button_cancel.
   */
  public static DialogPostOptionsSelectTiktokBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.button_preview;
      TextView buttonPreview = ViewBindings.findChildViewById(root, id);
      if (buttonPreview == null) {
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
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(root, id);
      if (buttonCancel == null) {
        break missingId;
      }
      return new DialogPostOptionsSelectTiktokBinding((LinearLayout) root, buttonPreview, buttonPin, buttonUnpin, buttonCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
