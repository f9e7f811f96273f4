/*
 * Binds the Pinterest connect-info dialog's title, connect text and close icon under a
 * LinearLayout root. bind looks them up once and throws, naming the first absent id, so a binding
 * built through bind has all three fields set from found views.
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
 * Holds the views of dialog_pinterest_info_connect: the title with its link, the connect button and the close icon.
 */
public final class DialogPinterestInfoConnectBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final TextView tvConnectPinterest;

  public final ImageView ivClose;

  public DialogPinterestInfoConnectBinding(LinearLayout root, TextView tvTitle, TextView tvConnectPinterest, ImageView ivClose) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvConnectPinterest = tvConnectPinterest;
    this.ivClose = ivClose;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPinterestInfoConnectBinding bind(View root) {
    // This order fixes the casts below: indices 0 and 1 are TextViews and 2 is the ImageView. With
    // iv_close missing, i reaches 2 after two successful lookups, and the message names iv_close.
    int[] ids = {R.id.tv_title, R.id.tv_connect_pinterest, R.id.iv_close};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogPinterestInfoConnectBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (ImageView) views[2]);
  }
}
