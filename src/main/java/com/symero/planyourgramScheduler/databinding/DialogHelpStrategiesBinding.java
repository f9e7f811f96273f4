/*
 * Gives typed access to the strategies help dialog's close icon and RecyclerView. bind checks and
 * casts both views once, and getRoot returns the LinearLayout root that holds them.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/** Holds the views of dialog_help_strategies: the close icon and the list of strategy types. */
public final class DialogHelpStrategiesBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView ivClose;
  public final RecyclerView recyclerView;

  public DialogHelpStrategiesBinding(LinearLayout root, ImageView ivClose, RecyclerView recyclerView) {
    this.root = root;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The position in ids decides the position in views: index 0 is cast to ImageView and index 1 to
   * RecyclerView, so reordering ids without reordering the casts throws ClassCastException. A
   * missing id throws a NullPointerException naming that resource before any binding is built.
   */
  public static DialogHelpStrategiesBinding bind(View root) {
    int[] ids = {R.id.iv_close, R.id.recycler_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogHelpStrategiesBinding((LinearLayout) root, (ImageView) views[0], (RecyclerView) views[1]);
  }
}
