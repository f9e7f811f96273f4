/*
 * Inflates the repost photo cell and binds its five children. inflate builds the view tree and
 * adds it to the parent only when asked. The private constructor then looks up each child through
 * find, which throws on the first missing id, so a half-bound object is never returned.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/** Holds the views of item_repost_photo: a stock media's cell with its progress, picked marks and video mark. */
public final class ItemRepostPhotoBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView imageView;
  public final ProgressBar progress;
  public final View viewHider;
  public final ImageView imageViewVideo;
  public final ImageView imageViewSelect;

  private ItemRepostPhotoBinding(FrameLayout root) {
    this.root = root;
    this.imageView = find(root, R.id.image_view);
    this.progress = find(root, R.id.progress);
    this.viewHider = find(root, R.id.view_hider);
    this.imageViewVideo = find(root, R.id.image_view_video);
    this.imageViewSelect = find(root, R.id.image_view_select);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemRepostPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards makes inflate return the cell's own root rather
    // than the parent. parent may be null only when attachToParent is false, since addView is
    // called on it otherwise.
    View root = inflater.inflate(R.layout.item_repost_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemRepostPhotoBinding((FrameLayout) root);
  }

  /**
   * Generic in T so each field's type is inferred from its assignment. A view of another type
   * fails there with ClassCastException, not inside this method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
