/*
 * Binds the workspaces settings screen under a ConstraintLayout root. bind looks up the create
 * button, the progress overlay and the list in nested order, wrapping the overlay in a
 * ProgressBarMediaBinding as soon as it is found. It throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_settings_brands: the workspaces' list, the create-workspace button
 * and the progress overlay.
 */
public final class FragmentSettingsBrandsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton btnCreateWorkspace;

  public final ProgressBarMediaBinding progressBinding;

  public final RecyclerView recyclerView;

  public FragmentSettingsBrandsBinding(ConstraintLayout root, MaterialButton btnCreateWorkspace,
      ProgressBarMediaBinding progressBinding, RecyclerView recyclerView) {
    this.root = root;
    this.btnCreateWorkspace = btnCreateWorkspace;
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentSettingsBrandsBinding bind(View root) {
    int id = R.id.btn_create_workspace;
    MaterialButton btnCreateWorkspace = ViewBindings.findChildViewById(root, id);
    if (btnCreateWorkspace != null) {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(root, id);
      if (progress != null) {
        // Built before the list is looked up, so any exception from ProgressBarMediaBinding.bind
        // surfaces ahead of a missing recycler_view_workspaces.
        ProgressBarMediaBinding progressBinding = ProgressBarMediaBinding.bind(progress);
        // The field is named recyclerView, but the ID looked up is recycler_view_workspaces, and
        // that is the name a failure message shows.
        id = R.id.recycler_view_workspaces;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
          return new FragmentSettingsBrandsBinding((ConstraintLayout) root, btnCreateWorkspace, progressBinding,
              recyclerView);
        }
      }
    }
    // id holds the ID of the lookup that failed, for example R.id.progress when the overlay is
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
