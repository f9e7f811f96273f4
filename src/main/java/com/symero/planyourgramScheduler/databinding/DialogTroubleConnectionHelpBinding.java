/*
 * Binds the four views of the connection-help dialog. bind finds the close icon, subtitle, send-to
 * line and copy-template line by id in that order, and throws a NullPointerException naming the
 * first one missing. Otherwise it casts them by index into the constructor, with the root cast to
 * LinearLayout.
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
 * Holds the views of dialog_trouble_connection_help: the close button, the subtitle, the line with the support
 * address (a link to write to it) and the button that copies the e-mail template.
 */
public final class DialogTroubleConnectionHelpBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivClose;

  public final TextView tvSubtitle;

  public final TextView tvSendEmailTo;

  public final TextView tvCopyTemplate;

  public DialogTroubleConnectionHelpBinding(LinearLayout root, ImageView ivClose, TextView tvSubtitle, TextView tvSendEmailTo,
      TextView tvCopyTemplate) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
    this.tvSendEmailTo = tvSendEmailTo;
    this.tvCopyTemplate = tvCopyTemplate;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogTroubleConnectionHelpBinding bind(View root) {
    // Array order must match the casts at the constructor call: index 0 is the close image and
    // indices 1 to 3 are text views.
    int[] ids = {R.id.iv_close, R.id.tv_subtitle, R.id.tv_send_email_to, R.id.tv_copy_template};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Only the first missing id is reported, because the loop ends with the throw.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogTroubleConnectionHelpBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3]);
  }
}
