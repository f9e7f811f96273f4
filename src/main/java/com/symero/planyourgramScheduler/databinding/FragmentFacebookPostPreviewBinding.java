/*
 * Binds a LinearLayout post preview to ten typed fields: a close control, the image, the date and
 * caption texts, three PublishedInfoView counters and two action texts. bind searches the views
 * under the root for each id in a fixed order, and each lookup runs only after the previous one
 * succeeded. The binding is created only when all nine children are found; otherwise bind falls
 * out of the nested checks to a single throw.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.PublishedInfoView;

/**
 * Holds the views of fragment_facebook_post_preview: the Facebook post preview.
 */
public final class FragmentFacebookPostPreviewBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView buttonClose;
  public final AppCompatImageView imageView;
  public final TextView textViewDateTime;
  public final TextView textViewCaption;
  public final PublishedInfoView analyticsLikes;
  public final PublishedInfoView analyticsComments;
  public final PublishedInfoView analyticsShare;
  public final TextView buttonComment;
  public final TextView buttonRepost;

  public FragmentFacebookPostPreviewBinding(LinearLayout root, TextView buttonClose, AppCompatImageView imageView, TextView textViewDateTime, TextView textViewCaption, PublishedInfoView analyticsLikes, PublishedInfoView analyticsComments, PublishedInfoView analyticsShare, TextView buttonComment, TextView buttonRepost) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.textViewDateTime = textViewDateTime;
    this.textViewCaption = textViewCaption;
    this.analyticsLikes = analyticsLikes;
    this.analyticsComments = analyticsComments;
    this.analyticsShare = analyticsShare;
    this.buttonComment = buttonComment;
    this.buttonRepost = buttonRepost;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Reuses id for each lookup, so when a check fails id still holds the id that was not found; for
   * example, if analytics_comments is missing, button_close through analytics_likes were found, id
   * is R.id.analytics_comments, and the exception message names that resource. A root that is not
   * a LinearLayout throws ClassCastException only after all nine children were found, at the cast
   * in the return.
   */
  public static FragmentFacebookPostPreviewBinding bind(View root) {
    int id;
    id = R.id.button_close;
    TextView buttonClose = ViewBindings.findChildViewById(root, id);
    if (buttonClose != null) {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView != null) {
        id = R.id.text_view_date_time;
        TextView textViewDateTime = ViewBindings.findChildViewById(root, id);
        if (textViewDateTime != null) {
          id = R.id.text_view_caption;
          TextView textViewCaption = ViewBindings.findChildViewById(root, id);
          if (textViewCaption != null) {
            id = R.id.analytics_likes;
            // Each typed local is checked against null only; a view with this id but of another
            // class fails with ClassCastException at the assignment rather than with the
            // missing-view message.
            PublishedInfoView analyticsLikes = ViewBindings.findChildViewById(root, id);
            if (analyticsLikes != null) {
              id = R.id.analytics_comments;
              PublishedInfoView analyticsComments = ViewBindings.findChildViewById(root, id);
              if (analyticsComments != null) {
                id = R.id.analytics_share;
                PublishedInfoView analyticsShare = ViewBindings.findChildViewById(root, id);
                if (analyticsShare != null) {
                  id = R.id.button_comment;
                  TextView buttonComment = ViewBindings.findChildViewById(root, id);
                  if (buttonComment != null) {
                    id = R.id.button_repost;
                    TextView buttonRepost = ViewBindings.findChildViewById(root, id);
                    if (buttonRepost != null) {
                      return new FragmentFacebookPostPreviewBinding((LinearLayout) root, buttonClose, imageView, textViewDateTime, textViewCaption, analyticsLikes, analyticsComments, analyticsShare, buttonComment, buttonRepost);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
