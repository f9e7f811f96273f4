/*
 * Binds a two-button bottom dialog's inflated views to typed fields. bind nests one null check per
 * required child, five in all, and reaches the constructor only when every check passes; the root
 * itself is cast, not looked up.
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
 * Holds the views of dialog_bottom_regular_two_buttons: the image, the title, the subtitle, the accent
 * and the gray button.
 */
public final class DialogBottomRegularTwoButtonsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView mainImage;

  public final TextView titleView;

  public final TextView tvSubtitle;

  public final MaterialButton buttonAccent;

  public final MaterialButton buttonGray;

  public DialogBottomRegularTwoButtonsBinding(LinearLayout root, ImageView mainImage, TextView titleView,
      TextView tvSubtitle, MaterialButton buttonAccent, MaterialButton buttonGray) {
    this.root = root;
    this.mainImage = mainImage;
    this.titleView = titleView;
    this.tvSubtitle = tvSubtitle;
    this.buttonAccent = buttonAccent;
    this.buttonGray = buttonGray;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBottomRegularTwoButtonsBinding bind(View root) {
    // Each lookup first stores its id in id, so the shared throw below reports the first missing
    // child: if main_image is found but title_view is not, the message names title_view and the
    // later three are never searched.
    int id = R.id.main_image;
    ImageView mainImage = ViewBindings.findChildViewById(root, id);
    if (mainImage != null) {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView != null) {
        id = R.id.tv_subtitle;
        TextView tvSubtitle = ViewBindings.findChildViewById(root, id);
        if (tvSubtitle != null) {
          id = R.id.button_accent;
          MaterialButton buttonAccent = ViewBindings.findChildViewById(root, id);
          if (buttonAccent != null) {
            id = R.id.button_gray;
            MaterialButton buttonGray = ViewBindings.findChildViewById(root, id);
            if (buttonGray != null) {
              return new DialogBottomRegularTwoButtonsBinding((LinearLayout) root, mainImage, titleView, tvSubtitle,
                  buttonAccent, buttonGray);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the integer id into the
    // resource's full name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
