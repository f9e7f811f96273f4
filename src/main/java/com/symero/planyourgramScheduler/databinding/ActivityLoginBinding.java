/*
 * Binds a ConstraintLayout root to its one required child, the included loading layout, which is
 * wrapped in its own binding before both are stored.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_login: the loading overlay over the container of the login screens.
 */
public final class ActivityLoginBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ProgressBarMediaBinding loadingLayout;

  public ActivityLoginBinding(ConstraintLayout root, ProgressBarMediaBinding loadingLayout) {
    this.root = root;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityLoginBinding bind(View root) {
    int id = R.id.loading_layout;
    View loadingLayoutView = ViewBindings.findChildViewById(root, id);
    // When loading_layout is absent, the method skips to the throw. Callers therefore get either a
    // complete binding or a NullPointerException naming the id, never null.
    if (loadingLayoutView != null) {
      ProgressBarMediaBinding loadingLayout = ProgressBarMediaBinding.bind(loadingLayoutView);
      return new ActivityLoginBinding((ConstraintLayout) root, loadingLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
