/*
 * Binds the recreate-options dialog's platforms list and cancel text under a LinearLayout root.
 * getRoot returns that root, and bind builds the binding only when both children exist.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_recreate_options: the platforms' list and cancel.
 */
public final class DialogRecreateOptionsBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView rvPlatforms;

  public final TextView buttonCancel;

  public DialogRecreateOptionsBinding(LinearLayout root, RecyclerView rvPlatforms, TextView buttonCancel) {
    this.root = root;
    this.rvPlatforms = rvPlatforms;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogRecreateOptionsBinding bind(View root) {
    // The list is looked up before cancel and id follows each step, so when both are missing the
    // message names rv_platforms and cancel is never searched.
    int id = R.id.rv_platforms;
    RecyclerView rvPlatforms = ViewBindings.findChildViewById(root, id);
    if (rvPlatforms != null) {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(root, id);
      if (buttonCancel != null) {
        return new DialogRecreateOptionsBinding((LinearLayout) root, rvPlatforms, buttonCancel);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
