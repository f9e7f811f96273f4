/*
 * Binds a delete dialog's title, subtitle and three buttons to typed fields. bind checks the five
 * children one at a time in a fixed order and calls the constructor only when all of them exist;
 * any miss falls through to one shared throw.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_delete_container: the title, the subtitle, the delete, move-to-on-hold and
 * cancel buttons.
 */
public final class DialogDeleteContainerBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialButton buttonDeletePermanently;

  public final MaterialButton buttonMoveToOnHold;

  public final MaterialButton buttonCancel;

  public DialogDeleteContainerBinding(LinearLayout root, TextView titleText, TextView subtitleText,
      MaterialButton buttonDeletePermanently, MaterialButton buttonMoveToOnHold, MaterialButton buttonCancel) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonDeletePermanently = buttonDeletePermanently;
    this.buttonMoveToOnHold = buttonMoveToOnHold;
    this.buttonCancel = buttonCancel;
  }

  /**
   * Returns the LinearLayout root set in the constructor.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogDeleteContainerBinding bind(View root) {
    // id is overwritten before each lookup, so at the throw it names the check that failed; e.g.
    // if only button_move_to_on_hold is missing, the message names it and button_cancel is never
    // looked up.
    int id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(root, id);
    if (titleText != null) {
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText != null) {
        id = R.id.button_delete_permanently;
        MaterialButton buttonDeletePermanently = ViewBindings.findChildViewById(root, id);
        if (buttonDeletePermanently != null) {
          id = R.id.button_move_to_on_hold;
          MaterialButton buttonMoveToOnHold = ViewBindings.findChildViewById(root, id);
          if (buttonMoveToOnHold != null) {
            id = R.id.button_cancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(root, id);
            if (buttonCancel != null) {
              // The root is cast, not looked up; a root that is not a LinearLayout throws
              // ClassCastException here.
              return new DialogDeleteContainerBinding((LinearLayout) root, titleText, subtitleText,
                  buttonDeletePermanently, buttonMoveToOnHold, buttonCancel);
            }
          }
        }
      }
    }
    // getResourceName turns the failing integer id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
