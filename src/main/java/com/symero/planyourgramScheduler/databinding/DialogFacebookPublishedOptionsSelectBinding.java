/*
 * Binds an options dialog's repost, view and cancel text views to typed fields; bind checks them
 * in that order, throws on the first missing id, and keeps root as plain View without casting.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_facebook_published_options_select and dialog_linkedin_published_options_select (a
 * published row's options): repost, view on the platform and cancel.
 */
public final class DialogFacebookPublishedOptionsSelectBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, so root's own type is never checked.
   */
  public final View root;

  public final TextView buttonRepost;

  public final TextView buttonView;

  public final TextView buttonCancel;

  public DialogFacebookPublishedOptionsSelectBinding(View root, TextView buttonRepost, TextView buttonView, TextView buttonCancel) {
    this.root = root;
    this.buttonRepost = buttonRepost;
    this.buttonView = buttonView;
    this.buttonCancel = buttonCancel;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static DialogFacebookPublishedOptionsSelectBinding bind(View root) {
    int id;
    // Each throw uses the id just assigned, so the message names exactly the lookup that returned
    // null; e.g. a missing button_view is reported before button_cancel is searched.
    id = R.id.button_repost;
    TextView buttonRepost = ViewBindings.findChildViewById(root, id);
    if (buttonRepost == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_view;
    TextView buttonView = ViewBindings.findChildViewById(root, id);
    if (buttonView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_cancel;
    TextView buttonCancel = ViewBindings.findChildViewById(root, id);
    if (buttonCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // All three children were found; root is passed on as given.
    return new DialogFacebookPublishedOptionsSelectBinding(root, buttonRepost, buttonView, buttonCancel);
  }
}
