/*
 * Binds a LinearLayout root to a close ImageView and a ready TextView, looking up the close view
 * first and the ready view only when the close view was found.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_free_trial: the close icon and the ready button.
 */
public final class FragmentFreeTrialBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivClose;

  public final TextView tvReady;

  public FragmentFreeTrialBinding(LinearLayout root, ImageView ivClose, TextView tvReady) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvReady = tvReady;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * When either lookup returns null, id holds the id that failed, so the NullPointerException
   * names the first missing view by its resource name; the root cast runs only after both were
   * found.
   */
  public static FragmentFreeTrialBinding bind(View root) {
    int id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(root, id);
    if (ivClose != null) {
      id = R.id.tv_ready;
      TextView tvReady = ViewBindings.findChildViewById(root, id);
      if (tvReady != null) {
        return new FragmentFreeTrialBinding((LinearLayout) root, ivClose, tvReady);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
