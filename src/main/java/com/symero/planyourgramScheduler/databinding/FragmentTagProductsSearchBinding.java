/*
 * Binds the tag products search layout. bind looks up fourteen children of a FrameLayout root in
 * the order of its ids array, and the private constructor casts each array slot to its field. The
 * last slot, the progress view, is not kept as a plain view: it is passed to
 * ProgressBarMediaBinding.bind, so the overlay's own children are bound under it. The ids array
 * and the constructor's indices must stay in step. The first missing id throws a
 * NullPointerException naming it.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.EditText;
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

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of fragment_tag_products_search: its content (back, cancel and add, the search field and its
 * clear button, the catalog and permission notes, the empty text, the results with their group and the next
 * page's progress) and the loading overlay.
 */
public final class FragmentTagProductsSearchBinding implements ViewBinding {
  public final FrameLayout root;
  public final ConstraintLayout content;
  public final AppCompatImageView imageViewBack;
  public final TextView tvCancel;
  public final TextView textViewAdd;
  public final EditText etSearch;
  public final AppCompatImageView ivClearSearch;
  public final ProgressBar progressBarSearch;
  public final TextView tvShopOnInstagramEnabled;
  public final TextView tvNoCatalog;
  public final TextView tvMissingFacebookPermissions;
  public final TextView tvEmptyProductsResults;
  public final RecyclerView rvSearchTags;
  public final Group groupSearchResult;
  /**
   * Nested binding of the included loading overlay, built from views[13]. Its own lookups run only
   * when this object is constructed, after all fourteen ids here were found.
   */
  public final ProgressBarMediaBinding progress;

  /**
   * Slot i is the view found for ids[i]: for example, 0 is the content, 4 the search field and 12
   * the results' group.
   */
  private FragmentTagProductsSearchBinding(FrameLayout root, View[] views) {
    this.root = root;
    this.content = (ConstraintLayout) views[0];
    this.imageViewBack = (AppCompatImageView) views[1];
    this.tvCancel = (TextView) views[2];
    this.textViewAdd = (TextView) views[3];
    this.etSearch = (EditText) views[4];
    this.ivClearSearch = (AppCompatImageView) views[5];
    this.progressBarSearch = (ProgressBar) views[6];
    this.tvShopOnInstagramEnabled = (TextView) views[7];
    this.tvNoCatalog = (TextView) views[8];
    this.tvMissingFacebookPermissions = (TextView) views[9];
    this.tvEmptyProductsResults = (TextView) views[10];
    this.rvSearchTags = (RecyclerView) views[11];
    this.groupSearchResult = (Group) views[12];
    // A failure inside the nested bind surfaces from this constructor, after the loop in bind has
    // already passed.
    this.progress = ProgressBarMediaBinding.bind(views[13]);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentTagProductsSearchBinding bind(View root) {
    // R.id.progress must stay at index 13, since the constructor hands that slot to the nested
    // binding instead of casting it.
    int[] ids = {R.id.content, R.id.image_view_back, R.id.tv_cancel, R.id.text_view_add, R.id.et_search,
        R.id.iv_clear_search, R.id.progress_bar_search, R.id.tv_shop_on_instagram_enabled, R.id.tv_no_catalog,
        R.id.tv_missing_facebook_permissions, R.id.tv_empty_products_results, R.id.rv_search_tags,
        R.id.group_search_result, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentTagProductsSearchBinding((FrameLayout) root, views);
  }
}
