/*
 * Binds a FrameLayout root to the one required progress layout it contains, wrapped in its own
 * binding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_token_debug_helper: the progress overlay shown while a reconnect runs.
 */
public final class ActivityTokenDebugHelperBinding implements ViewBinding {
  public final FrameLayout root;

  public final ProgressBarMediaBinding progress;

  public ActivityTokenDebugHelperBinding(FrameLayout root, ProgressBarMediaBinding progress) {
    this.root = root;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityTokenDebugHelperBinding bind(View root) {
    // The single id is used directly for both the lookup and the exception message. A missing
    // progress view therefore reports its resource name, for instance one ending in id/progress.
    View progress = ViewBindings.findChildViewById(root, R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progress)));
    }
    return new ActivityTokenDebugHelperBinding((FrameLayout) root, ProgressBarMediaBinding.bind(progress));
  }
}
