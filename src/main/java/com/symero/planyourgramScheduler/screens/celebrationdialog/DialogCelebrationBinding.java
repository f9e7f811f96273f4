/*
 * Binds the celebration dialog's inflated layout to typed view fields. bind looks up five child
 * views by id under the given root, stops at the first one missing, then casts them in array order
 * into the constructor.
 */
package com.symero.planyourgramScheduler.screens.celebrationdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_celebration: the picture with the confetti over it, the tip, the title
 * and the subtitle.
 */
public final class DialogCelebrationBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivMain;

  public final ImageView ivGif;

  public final TextView textViewNew;

  public final TextView textViewTitle;

  public final TextView textViewSubtitle;

  public DialogCelebrationBinding(LinearLayout root, ImageView ivMain, ImageView ivGif,
      TextView textViewNew, TextView textViewTitle, TextView textViewSubtitle) {
    this.root = root;
    this.ivMain = ivMain;
    this.ivGif = ivGif;
    this.textViewNew = textViewNew;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogCelebrationBinding bind(View root) {
    // The order of these ids must match the constructor's parameter order, since views[i] is cast
    // by position; reordering one without the other breaks the casts.
    int[] ids = {R.id.iv_main, R.id.iv_gif, R.id.text_view_new, R.id.text_view_title, R.id.text_view_subtitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the missing view's full resource name rather than its bare integer
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogCelebrationBinding((LinearLayout) root, (ImageView) views[0], (ImageView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
