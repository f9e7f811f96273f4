/*
 * Binds a one-button bottom dialog's inflated views to typed fields. bind checks each required
 * child in a fixed order and returns a binding only when all four are found; otherwise it throws
 * for the first one missing.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_bottom_regular_info_one_button: the icon, the title, the subtitle and the gray button.
 */
public final class DialogBottomRegularInfoOneButtonBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivMain;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final MaterialButton buttonGray;

  public DialogBottomRegularInfoOneButtonBinding(LinearLayout root, ImageView ivMain, TextView tvTitle,
      TextView tvSubtitle, MaterialButton buttonGray) {
    this.root = root;
    this.ivMain = ivMain;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.buttonGray = buttonGray;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBottomRegularInfoOneButtonBinding bind(View root) {
    // id is reassigned before each lookup, so when a check fails and control falls to the throw,
    // id still holds the view that was not found; e.g. with iv_main and tv_title present but
    // tv_subtitle absent, the message names tv_subtitle.
    int id = R.id.iv_main;
    ImageView ivMain = ViewBindings.findChildViewById(root, id);
    if (ivMain != null) {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle != null) {
        id = R.id.tv_subtitle;
        TextView tvSubtitle = ViewBindings.findChildViewById(root, id);
        if (tvSubtitle != null) {
          id = R.id.button_gray;
          MaterialButton buttonGray = ViewBindings.findChildViewById(root, id);
          if (buttonGray != null) {
            // The root cast requires a LinearLayout root; any other type throws
            // ClassCastException.
            return new DialogBottomRegularInfoOneButtonBinding((LinearLayout) root, ivMain, tvTitle, tvSubtitle, buttonGray);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
