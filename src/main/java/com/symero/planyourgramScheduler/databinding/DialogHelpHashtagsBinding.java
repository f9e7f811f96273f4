/*
 * Wraps an inflated help dialog layout so callers reach its close icon and next button as typed
 * fields instead of repeated lookups. bind is the factory that checks both views exist, and
 * getRoot returns the LinearLayout to use as the dialog's content.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/** Holds the views of dialog_help_hashtags: the close icon and the next button. */
public final class DialogHelpHashtagsBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView ivClose;
  public final TextView buttonNext;

  public DialogHelpHashtagsBinding(LinearLayout root, ImageView ivClose, TextView buttonNext) {
    this.root = root;
    this.ivClose = ivClose;
    this.buttonNext = buttonNext;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up each id in order and fails on the first absent one, so the casts below only see found
   * views. views[0] and views[1] must stay in the same order as ids.
   */
  public static DialogHelpHashtagsBinding bind(View root) {
    int[] ids = {R.id.iv_close, R.id.button_next};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogHelpHashtagsBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1]);
  }
}
