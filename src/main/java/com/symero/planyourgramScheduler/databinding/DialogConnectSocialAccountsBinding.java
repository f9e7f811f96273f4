/*
 * Binds a dialog's list, done button and progress to typed fields. bind finds the three children
 * in order and throws naming the first missing id. It then builds the binding with the progress
 * wrapped in its own ProgressBarMediaBinding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of dialog_connect_social_accounts: the platforms' grid, the done button and the progress overlay.
 */
public final class DialogConnectSocialAccountsBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView rvAccounts;

  public final MaterialButton buttonDone;

  /**
   * A nested binding made from the layout_progressbar child, not a view.
   */
  public final ProgressBarMediaBinding layoutProgressbar;

  public DialogConnectSocialAccountsBinding(LinearLayout root, RecyclerView rvAccounts, MaterialButton buttonDone,
      ProgressBarMediaBinding layoutProgressbar) {
    this.root = root;
    this.rvAccounts = rvAccounts;
    this.buttonDone = buttonDone;
    this.layoutProgressbar = layoutProgressbar;
  }

  /**
   * Returns the root given to the constructor, typed as LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogConnectSocialAccountsBinding bind(View root) {
    // Index order is fixed by the return below: 0 is the list, 1 the button, 2 the progress.
    int[] ids = {R.id.rv_accounts, R.id.button_done, R.id.layout_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogConnectSocialAccountsBinding((LinearLayout) root, (RecyclerView) views[0], (MaterialButton) views[1],
        ProgressBarMediaBinding.bind(views[2]));
  }
}
