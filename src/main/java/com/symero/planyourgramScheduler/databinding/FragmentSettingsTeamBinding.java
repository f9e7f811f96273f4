/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups: bind only
 * checks for a null root and casts it.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_settings_team: the layout is the workspaces' list itself.
 */
public final class FragmentSettingsTeamBinding implements ViewBinding {
  public final RecyclerView root;

  public FragmentSettingsTeamBinding(RecyclerView root) {
    this.root = root;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  public static FragmentSettingsTeamBinding bind(View root) {
    if (root == null) {
      // A null root gets this message instead of the missing-ID message used elsewhere; a root
      // that is not a RecyclerView throws ClassCastException on the cast below.
      throw new NullPointerException("rootView");
    }
    return new FragmentSettingsTeamBinding((RecyclerView) root);
  }
}
