/*
 * Binds the rearrange list item. bind looks up the thumbnail and then the video mark under a
 * FrameLayout root, and passes both to the public constructor only when both are found.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of list_image_rearrange: a media's thumbnail and its video mark.
 */
public final class ListImageRearrangeBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView imageView;

  public final ImageView imageViewVideo;

  public ListImageRearrangeBinding(FrameLayout root, ImageView imageView, ImageView imageViewVideo) {
    this.root = root;
    this.imageView = imageView;
    this.imageViewVideo = imageViewVideo;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ListImageRearrangeBinding bind(View root) {
    // id holds the id last looked up. So if image_view is missing, the message names it and
    // image_view_video is never searched for.
    int id = R.id.image_view;
    ImageView imageView = ViewBindings.findChildViewById(root, id);
    if (imageView != null) {
      id = R.id.image_view_video;
      ImageView imageViewVideo = ViewBindings.findChildViewById(root, id);
      if (imageViewVideo != null) {
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ListImageRearrangeBinding((FrameLayout) root, imageView, imageViewVideo);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
