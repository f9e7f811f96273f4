/*
 * Binds a FrameLayout root to typed fields for seven required child views. bind looks the ids up
 * in a fixed order and stops at the first one that is missing. It then hands the found views to
 * the constructor, wrapping two of them in their own nested bindings. Every field is final and set
 * once, so a binding always reflects the hierarchy it was built from.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.OptionsMenuBinding;
import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_media_collections: the content with its back button and selected count, the
 * options menu under the list, the offline banner and the progress.
 */
public final class ActivityEllaRioBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout content;

  public final ImageView ivBack;

  public final LinearLayout layoutSelected;

  public final TextView tvSelected;

  public final OptionsMenuBinding contentOptions;

  public final TextView tvOffline;

  public final ProgressBarMediaBinding progress;

  public ActivityEllaRioBinding(FrameLayout root, LinearLayout content, ImageView ivBack, LinearLayout layoutSelected,
      TextView tvSelected, OptionsMenuBinding contentOptions, TextView tvOffline, ProgressBarMediaBinding progress) {
    this.root = root;
    this.content = content;
    this.ivBack = ivBack;
    this.layoutSelected = layoutSelected;
    this.tvSelected = tvSelected;
    this.contentOptions = contentOptions;
    this.tvOffline = tvOffline;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityEllaRioBinding bind(View root) {
    // The order of these ids matters, because the constructor call below reads the views by index:
    // views[4] must be the options menu and views[6] the progress. Inserting an id shifts every
    // later index.
    int[] ids = {R.id.content, R.id.iv_back, R.id.layout_selected, R.id.tv_selected, R.id.content_options,
        R.id.tv_offline, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // A missing view ends the scan at once and no binding is returned. For example, with no
      // tv_selected the message ends in its resource name, such as ...:id/tv_selected.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Casts root to FrameLayout and each found view to its field type, so a layout whose views
    // have other types fails here with ClassCastException.
    return new ActivityEllaRioBinding((FrameLayout) root, (LinearLayout) views[0], (ImageView) views[1],
        (LinearLayout) views[2], (TextView) views[3], OptionsMenuBinding.bind(views[4]), (TextView) views[5],
        ProgressBarMediaBinding.bind(views[6]));
  }
}
