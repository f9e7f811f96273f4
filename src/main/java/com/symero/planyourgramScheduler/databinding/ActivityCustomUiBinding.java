/*
 * Binds the media picker layout's root and four children to typed fields. bind finds each child by
 * id in a fixed order and builds the binding only when all four are present.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_custom_ui: the preview of the item picked last (photo or video, with its
 * volume button) and the strip of the items picked.
 */
public final class ActivityCustomUiBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView photoPreview;

  public final FrameLayout mediaContainer;

  public final ImageView imageViewVolume;

  public final RecyclerView recyclerViewImages;

  public ActivityCustomUiBinding(LinearLayout root, ImageView photoPreview, FrameLayout mediaContainer,
      ImageView imageViewVolume, RecyclerView recyclerViewImages) {
    this.root = root;
    this.photoPreview = photoPreview;
    this.mediaContainer = mediaContainer;
    this.imageViewVolume = imageViewVolume;
    this.recyclerViewImages = recyclerViewImages;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityCustomUiBinding bind(View root) {
    // id is reassigned before each lookup, so when a branch fails it still holds the id that was
    // not found, and the message below names that one.
    int id = R.id.photo_preview;
    ImageView photoPreview = ViewBindings.findChildViewById(root, id);
    if (photoPreview != null) {
      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(root, id);
      if (mediaContainer != null) {
        id = R.id.image_view_volume;
        ImageView imageViewVolume = ViewBindings.findChildViewById(root, id);
        if (imageViewVolume != null) {
          id = R.id.recycler_view_images;
          RecyclerView recyclerViewImages = ViewBindings.findChildViewById(root, id);
          if (recyclerViewImages != null) {
            // Reached only when all four lookups succeed; the root is cast to LinearLayout, so
            // another root type throws ClassCastException.
            return new ActivityCustomUiBinding((LinearLayout) root, photoPreview, mediaContainer, imageViewVolume, recyclerViewImages);
          }
        }
      }
    }
    // Runs only when a nested check failed; the resource name identifies the missing view in the
    // exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
