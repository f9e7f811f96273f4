/*
 * Binds a ConstraintLayout root to the single included progress layout it must contain, wrapping
 * that layout in its own binding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of activity_image_viewer: the included progress layout shown while the image loads.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ProgressBarMediaBinding layoutProgressbar;

  public ActivityImageViewerBinding(ConstraintLayout root, ProgressBarMediaBinding layoutProgressbar) {
    this.root = root;
    this.layoutProgressbar = layoutProgressbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityImageViewerBinding bind(View root) {
    int id = R.id.layout_progressbar;
    View layoutProgressbar = ViewBindings.findChildViewById(root, id);
    // Only the success path returns. If layout_progressbar is absent, the code falls through to
    // the exception below, whose message is built from the missing id's resource name, such as one
    // ending in id/layout_progressbar.
    if (layoutProgressbar != null) {
      return new ActivityImageViewerBinding((ConstraintLayout) root, ProgressBarMediaBinding.bind(layoutProgressbar));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
