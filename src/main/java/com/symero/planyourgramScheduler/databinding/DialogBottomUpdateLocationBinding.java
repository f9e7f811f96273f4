/*
 * Binds a bottom dialog with three required buttons to typed fields; bind looks them up in order
 * and builds the binding only when all three exist, else it throws for the first missing id.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_bottom_update_location: the update, delete and cancel buttons.
 */
public final class DialogBottomUpdateLocationBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton buttonUpdateLocation;

  public final MaterialButton buttonDeleteLocation;

  public final MaterialButton buttonCancel;

  public DialogBottomUpdateLocationBinding(LinearLayout root, MaterialButton buttonUpdateLocation,
      MaterialButton buttonDeleteLocation, MaterialButton buttonCancel) {
    this.root = root;
    this.buttonUpdateLocation = buttonUpdateLocation;
    this.buttonDeleteLocation = buttonDeleteLocation;
    this.buttonCancel = buttonCancel;
  }

  /**
   * Returns the root passed to the constructor, typed as LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBottomUpdateLocationBinding bind(View root) {
    // id tracks the current lookup so the throw below names the one that failed, e.g.
    // button_cancel when the first two were found.
    int id = R.id.button_update_location;
    MaterialButton buttonUpdateLocation = ViewBindings.findChildViewById(root, id);
    if (buttonUpdateLocation != null) {
      id = R.id.button_delete_location;
      MaterialButton buttonDeleteLocation = ViewBindings.findChildViewById(root, id);
      if (buttonDeleteLocation != null) {
        id = R.id.button_cancel;
        MaterialButton buttonCancel = ViewBindings.findChildViewById(root, id);
        if (buttonCancel != null) {
          // root is cast rather than looked up, so a root that is not a LinearLayout throws
          // ClassCastException here, after all three lookups have passed.
          return new DialogBottomUpdateLocationBinding((LinearLayout) root, buttonUpdateLocation,
              buttonDeleteLocation, buttonCancel);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
