/*
 * Binds the social starters screen under a FrameLayout root. A private generic helper does each
 * lookup and throws on a missing ID. bind feeds the helper's results straight into the constructor
 * and wraps the progress overlay in a ProgressBarMediaBinding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_social_starters: the category picker, the starters, the picked
 * starter's button, the upgrade banner and the progress overlay.
 */
public final class FragmentSocialStartersBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * The three containers are typed as plain View, so a view of any class under those IDs binds.
   */
  public final View containerCategory;

  public final TextView tvCategory;

  public final RecyclerView rvCaptions;

  public final View containerSelected;

  public final TextView btnAddToCaption;

  public final View containerUpgrade;

  public final TextView btnUpgrade;

  public final ProgressBarMediaBinding progress;

  public FragmentSocialStartersBinding(FrameLayout root, View containerCategory, TextView tvCategory,
      RecyclerView rvCaptions, View containerSelected, TextView btnAddToCaption, View containerUpgrade,
      TextView btnUpgrade, ProgressBarMediaBinding progress) {
    this.root = root;
    this.containerCategory = containerCategory;
    this.tvCategory = tvCategory;
    this.rvCaptions = rvCaptions;
    this.containerSelected = containerSelected;
    this.btnAddToCaption = btnAddToCaption;
    this.containerUpgrade = containerUpgrade;
    this.btnUpgrade = btnUpgrade;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * T is inferred from where the result goes, so the cast to TextView or RecyclerView happens at
   * the call site; a view of the wrong class throws ClassCastException there, while a missing one
   * throws NullPointerException here with the ID's resource name.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  public static FragmentSocialStartersBinding bind(View root) {
    // Arguments are evaluated left to right, so root is cast to FrameLayout before any lookup, the
    // first missing ID in this order is the one reported, and the find calls after it never run.
    return new FragmentSocialStartersBinding((FrameLayout) root, find(root, R.id.container_category),
        find(root, R.id.tv_category), find(root, R.id.rv_captions), find(root, R.id.container_selected),
        find(root, R.id.btn_add_to_caption), find(root, R.id.container_upgrade), find(root, R.id.btn_upgrade),
        ProgressBarMediaBinding.bind(find(root, R.id.progress)));
  }
}
