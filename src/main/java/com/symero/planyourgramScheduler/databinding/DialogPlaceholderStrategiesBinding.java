/*
 * Binds the placeholder strategies dialog's list and add-custom text. It wraps the progress view
 * in a one-method ViewBinding, so callers reach it through getRoot like a nested binding. Its
 * constructor is private, so bind is the only way to build one.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_placeholder_strategies: the strategies' list, the custom strategy's
 * button and the progress overlay (progress, whose root is shown while a request runs).
 */
public final class DialogPlaceholderStrategiesBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView rvStrategies;

  public final TextView tvAddCustom;

  public final ViewBinding progress;

  private DialogPlaceholderStrategiesBinding(FrameLayout rootView, RecyclerView rvStrategies, TextView tvAddCustom,
      View progress) {
    this.rootView = rootView;
    this.rvStrategies = rvStrategies;
    this.tvAddCustom = tvAddCustom;
    // The lambda implements ViewBinding's single abstract method, getRoot, and captures the
    // progress view, so progress.getRoot() returns exactly the view bind found under
    // R.id.progress.
    this.progress = () -> progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPlaceholderStrategiesBinding bind(View root) {
    int[] ids = {R.id.rv_strategies, R.id.tv_add_custom, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // views[2] is passed uncast as a plain View, since the constructor wraps it rather than
    // storing a typed widget.
    return new DialogPlaceholderStrategiesBinding((FrameLayout) root, (RecyclerView) views[0], (TextView) views[1], views[2]);
  }
}
