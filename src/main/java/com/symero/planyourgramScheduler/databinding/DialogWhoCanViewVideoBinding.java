/*
 * Binds the close icon and the options list of the video-audience dialog. bind looks them up in
 * that order and builds the binding only if both are found, throwing a NullPointerException
 * otherwise.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_who_can_view_video: close and the list of privacy levels.
 */
public final class DialogWhoCanViewVideoBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView ivClose;

  public final RecyclerView rvOptions;

  public DialogWhoCanViewVideoBinding(LinearLayout root, AppCompatImageView ivClose, RecyclerView rvOptions) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvOptions = rvOptions;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogWhoCanViewVideoBinding bind(View root) {
    // id is reassigned before each lookup so the final throw names whichever view was missing. It
    // is R.id.iv_close if the icon is absent and R.id.rv_options if only the list is.
    int id = R.id.iv_close;
    AppCompatImageView ivClose = ViewBindings.findChildViewById(root, id);
    if (ivClose != null) {
      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(root, id);
      if (rvOptions != null) {
        return new DialogWhoCanViewVideoBinding((LinearLayout) root, ivClose, rvOptions);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
