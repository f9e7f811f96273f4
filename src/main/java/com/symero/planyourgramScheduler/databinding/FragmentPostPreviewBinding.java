/*
 * Binds the post preview screen's ten child views into one holder, among them two
 * PublishedInfoView counters and a placeholder layout with its own text. bind nests the lookups
 * one inside another, so each runs only when all the ones before it succeeded. Every failure falls
 * through to one shared throw that names the last ID tried. The constructor sets every final field
 * once, from its arguments as given.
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
 * Holds the views of fragment_post_preview: the Instagram post preview.
 */
public final class FragmentPostPreviewBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * findChildViewById is generic, so assigning its result to a TextView inserts a cast; a view of
   * another class under that ID throws ClassCastException at the lookup instead of returning null.
   */
  public final TextView buttonClose;
  public final AppCompatImageView imageView;
  public final TextView textViewDateTime;
  public final TextView textViewCaption;
  /**
   * Likes and comments share the PublishedInfoView type and differ only by the ID each is found
   * under.
   */
  public final PublishedInfoView analyticsLikes;
  public final PublishedInfoView analyticsComments;
  public final TextView buttonComment;
  public final TextView buttonTooltip;
  /**
   * The placeholder container and its text are both looked up from root, each under its own ID.
   */
  public final LinearLayout layoutMissingPlaceholder;
  public final TextView tvMissingPlaceholder;

  public FragmentPostPreviewBinding(LinearLayout root, TextView buttonClose, AppCompatImageView imageView, TextView textViewDateTime, TextView textViewCaption, PublishedInfoView analyticsLikes, PublishedInfoView analyticsComments, TextView buttonComment, TextView buttonTooltip, LinearLayout layoutMissingPlaceholder, TextView tvMissingPlaceholder) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.textViewDateTime = textViewDateTime;
    this.textViewCaption = textViewCaption;
    this.analyticsLikes = analyticsLikes;
    this.analyticsComments = analyticsComments;
    this.buttonComment = buttonComment;
    this.buttonTooltip = buttonTooltip;
    this.layoutMissingPlaceholder = layoutMissingPlaceholder;
    this.tvMissingPlaceholder = tvMissingPlaceholder;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentPostPreviewBinding bind(View root) {
    // Declared without a value and set before each lookup; at the throw it holds the ID of the
    // lookup that returned null.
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
            // If analytics_likes is absent, id stays R.id.analytics_likes, the message names it,
            // and the five lookups after it never run.
            id = R.id.analytics_likes;
            PublishedInfoView analyticsLikes = ViewBindings.findChildViewById(root, id);
            if (analyticsLikes != null) {
              id = R.id.analytics_comments;
              PublishedInfoView analyticsComments = ViewBindings.findChildViewById(root, id);
              if (analyticsComments != null) {
                id = R.id.button_comment;
                TextView buttonComment = ViewBindings.findChildViewById(root, id);
                if (buttonComment != null) {
                  id = R.id.button_tooltip;
                  TextView buttonTooltip = ViewBindings.findChildViewById(root, id);
                  if (buttonTooltip != null) {
                    id = R.id.layout_missing_placeholder;
                    LinearLayout layoutMissingPlaceholder = ViewBindings.findChildViewById(root, id);
                    if (layoutMissingPlaceholder != null) {
                      id = R.id.tv_missing_placeholder;
                      TextView tvMissingPlaceholder = ViewBindings.findChildViewById(root, id);
                      if (tvMissingPlaceholder != null) {
                        // Reached only when all ten views exist; the root is cast to LinearLayout
                        // here.
                        return new FragmentPostPreviewBinding((LinearLayout) root, buttonClose, imageView, textViewDateTime, textViewCaption, analyticsLikes, analyticsComments, buttonComment, buttonTooltip, layoutMissingPlaceholder, tvMissingPlaceholder);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The single exit for every failed check.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
