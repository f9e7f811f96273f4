/*
 * Binds the TikTok post preview dialog: a close text, two image views, date-time and caption
 * texts, and four PublishedInfoView tiles for likes, comments, views and shares. bind resolves the
 * nine children through nine nested null checks in field order, reassigning one id variable each
 * time. It builds the binding only at the innermost level, so an absent child ends at a single
 * throw naming it.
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
 * Holds the views of dialog_preview_tiktok_post: the TikTok video preview.
 */
public final class DialogPreviewTiktokPostBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView buttonClose;
  public final AppCompatImageView imageView;
  public final AppCompatImageView ivVideo;
  public final TextView textViewDateTime;
  public final TextView textViewCaption;
  /**
   * The four analytics fields share one custom view type, so only their ids tell them apart in
   * bind.
   */
  public final PublishedInfoView analyticsLikes;
  public final PublishedInfoView analyticsComments;
  public final PublishedInfoView analyticsViews;
  public final PublishedInfoView analyticsShare;

  public DialogPreviewTiktokPostBinding(LinearLayout root, TextView buttonClose, AppCompatImageView imageView, AppCompatImageView ivVideo, TextView textViewDateTime, TextView textViewCaption, PublishedInfoView analyticsLikes, PublishedInfoView analyticsComments, PublishedInfoView analyticsViews, PublishedInfoView analyticsShare) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.ivVideo = ivVideo;
    this.textViewDateTime = textViewDateTime;
    this.textViewCaption = textViewCaption;
    this.analyticsLikes = analyticsLikes;
    this.analyticsComments = analyticsComments;
    this.analyticsViews = analyticsViews;
    this.analyticsShare = analyticsShare;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPreviewTiktokPostBinding bind(View root) {
    // Declared without a value and set before each lookup, so the throw after the nest reports the
    // id tried last, which is the first one found missing.
    int id;
    id = R.id.button_close;
    TextView buttonClose = ViewBindings.findChildViewById(root, id);
    if (buttonClose != null) {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView != null) {
        id = R.id.iv_video;
        AppCompatImageView ivVideo = ViewBindings.findChildViewById(root, id);
        if (ivVideo != null) {
          id = R.id.text_view_date_time;
          TextView textViewDateTime = ViewBindings.findChildViewById(root, id);
          if (textViewDateTime != null) {
            id = R.id.text_view_caption;
            TextView textViewCaption = ViewBindings.findChildViewById(root, id);
            if (textViewCaption != null) {
              id = R.id.analytics_likes;
              // findChildViewById is generic, so its result is cast to PublishedInfoView on
              // assignment. A view of another type under analytics_likes throws ClassCastException
              // here, not the NullPointerException below.
              PublishedInfoView analyticsLikes = ViewBindings.findChildViewById(root, id);
              if (analyticsLikes != null) {
                id = R.id.analytics_comments;
                PublishedInfoView analyticsComments = ViewBindings.findChildViewById(root, id);
                if (analyticsComments != null) {
                  id = R.id.analytics_views;
                  PublishedInfoView analyticsViews = ViewBindings.findChildViewById(root, id);
                  if (analyticsViews != null) {
                    id = R.id.analytics_share;
                    PublishedInfoView analyticsShare = ViewBindings.findChildViewById(root, id);
                    if (analyticsShare != null) {
                      // Reached only when all nine checks pass. For example, a layout lacking
                      // analytics_share gets through eight lookups and throws with that resource
                      // name.
                      return new DialogPreviewTiktokPostBinding((LinearLayout) root, buttonClose, imageView, ivVideo, textViewDateTime, textViewCaption, analyticsLikes, analyticsComments, analyticsViews, analyticsShare);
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
