/*
 * Binds a dialog whose only required child is a RecyclerView; bind returns the binding when the
 * list is found under root and otherwise throws naming rv_options.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_brand_people_on_team: the list of team sizes.
 */
public final class DialogBrandPeopleOnTeamBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView rvOptions;

  public DialogBrandPeopleOnTeamBinding(LinearLayout root, RecyclerView rvOptions) {
    this.root = root;
    this.rvOptions = rvOptions;
  }

  /**
   * Returns the root LinearLayout given to the constructor.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBrandPeopleOnTeamBinding bind(View root) {
    int id = R.id.rv_options;
    RecyclerView rvOptions = ViewBindings.findChildViewById(root, id);
    if (rvOptions != null) {
      return new DialogBrandPeopleOnTeamBinding((LinearLayout) root, rvOptions);
    }
    // Reached only when the lookup returned null; the message carries the full resource name of
    // rv_options.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
