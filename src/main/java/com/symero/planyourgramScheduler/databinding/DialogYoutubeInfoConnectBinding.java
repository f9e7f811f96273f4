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
 * Holds the views of dialog_youtube_info_connect: the title with its links, the connect button and the close icon.
 */
public final class DialogYoutubeInfoConnectBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final TextView tvConnectYoutube;

  public final ImageView ivClose;

  public DialogYoutubeInfoConnectBinding(LinearLayout root, TextView tvTitle, TextView tvConnectYoutube, ImageView ivClose) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvConnectYoutube = tvConnectYoutube;
    this.ivClose = ivClose;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogYoutubeInfoConnectBinding bind(View root) {
    // Index order decides the casts below: positions 0 and 1 are text views and 2 is the close
    // image. Reordering the ids means reordering the casts.
    int[] ids = {R.id.tv_title, R.id.tv_connect_youtube, R.id.iv_close};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The LinearLayout cast on root happens after all lookups, so a missing child is reported
    // before a root of the wrong type.
    return new DialogYoutubeInfoConnectBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (ImageView) views[2]);
  }
}
