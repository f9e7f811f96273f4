/*
 * Binds the three views of this connect-info dialog. bind finds the title, the connect text and
 * the close icon by id in that order and throws a NullPointerException naming the first one
 * missing. It then casts them by index into the constructor.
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
 * Holds the views of dialog_tiktok_info_connect: the title with its link, the connect button and the close icon.
 */
public final class DialogTiktokInfoConnectBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final TextView tvConnectTiktok;

  public final ImageView ivClose;

  public DialogTiktokInfoConnectBinding(LinearLayout root, TextView tvTitle, TextView tvConnectTiktok, ImageView ivClose) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvConnectTiktok = tvConnectTiktok;
    this.ivClose = ivClose;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogTiktokInfoConnectBinding bind(View root) {
    // The positions here decide the casts below: index 0 and 1 must be text views and index 2 the
    // close image. Reordering the ids means reordering the casts.
    int[] ids = {R.id.tv_title, R.id.tv_connect_tiktok, R.id.iv_close};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout. Any other type fails here with a ClassCastException, but
    // only after all children were found.
    return new DialogTiktokInfoConnectBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (ImageView) views[2]);
  }
}
