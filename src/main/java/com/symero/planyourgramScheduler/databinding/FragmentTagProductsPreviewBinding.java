/*
 * Binds the tag products preview layout's views by id. bind looks up ten children of a
 * ConstraintLayout root in a fixed order, then hands them as an array to the private constructor,
 * which casts each slot to its field's type. The ids array and the constructor's indices must stay
 * in step. A view missing from the layout stops binding with a NullPointerException that names it,
 * and a view of the wrong type fails its cast.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_tag_products_preview: the back, cancel and save buttons, the media with its
 * tags' layer and progress bar, the empty text, the tags' count with its group and the tagged products' list.
 */
public final class FragmentTagProductsPreviewBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView imageViewBack;
  public final TextView tvCancel;
  public final TextView textViewSave;
  public final FrameLayout mediaLayout;
  public final AppCompatImageView ivMedia;
  public final ProgressBar progressBar;
  public final TextView tvEmptyProductTags;
  public final TextView tvSelectedTagsCount;
  public final RecyclerView rvSelectedTags;
  public final Group groupPreviewTags;

  /**
   * Private, so bind is the only way to build one. views[i] holds the view found for ids[i], so
   * index 0 is the back button and index 9 the group.
   */
  private FragmentTagProductsPreviewBinding(ConstraintLayout root, View[] views) {
    this.root = root;
    this.imageViewBack = (AppCompatImageView) views[0];
    this.tvCancel = (TextView) views[1];
    this.textViewSave = (TextView) views[2];
    this.mediaLayout = (FrameLayout) views[3];
    this.ivMedia = (AppCompatImageView) views[4];
    this.progressBar = (ProgressBar) views[5];
    this.tvEmptyProductTags = (TextView) views[6];
    this.tvSelectedTagsCount = (TextView) views[7];
    this.rvSelectedTags = (RecyclerView) views[8];
    this.groupPreviewTags = (Group) views[9];
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentTagProductsPreviewBinding bind(View root) {
    // Adding or moving a view means changing this array and the constructor's indices together.
    // Otherwise a field gets the wrong view, or a ClassCastException is thrown.
    int[] ids = {R.id.image_view_back, R.id.tv_cancel, R.id.text_view_save, R.id.media_layout, R.id.iv_media,
        R.id.progress_bar, R.id.tv_empty_product_tags, R.id.tv_selected_tags_count, R.id.rv_selected_tags,
        R.id.group_preview_tags};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the int id into its resource name, so the message shows which view
        // is missing rather than a number. The loop stops at the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after all
    // ten lookups have passed.
    return new FragmentTagProductsPreviewBinding((ConstraintLayout) root, views);
  }
}
