/*
 * Binds the categories dialog's search field, list and empty-list line. bind looks them up one
 * after another in nested ifs and builds the binding only when all three exist. Any miss falls
 * through to one shared throw.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_youtube_categories: the search field, the categories and the empty-list line.
 */
public final class DialogYoutubeCategoriesBinding implements ViewBinding {
  public final LinearLayout root;

  public final SearchView searchView;

  public final RecyclerView rvCategories;

  public final TextView tvEmptyCategories;

  public DialogYoutubeCategoriesBinding(LinearLayout root, SearchView searchView, RecyclerView rvCategories,
      TextView tvEmptyCategories) {
    this.root = root;
    this.searchView = searchView;
    this.rvCategories = rvCategories;
    this.tvEmptyCategories = tvEmptyCategories;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogYoutubeCategoriesBinding bind(View root) {
    // id tracks the lookup in progress, so the shared NullPointerException at the end names the
    // first missing view. For example, with the search field present and the list absent it names
    // R.id.rv_categories, and the empty-list line is never searched.
    int id = R.id.search_view;
    SearchView searchView = ViewBindings.findChildViewById(root, id);
    if (searchView != null) {
      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(root, id);
      if (rvCategories != null) {
        id = R.id.tv_empty_categories;
        TextView tvEmptyCategories = ViewBindings.findChildViewById(root, id);
        if (tvEmptyCategories != null) {
          return new DialogYoutubeCategoriesBinding((LinearLayout) root, searchView, rvCategories, tvEmptyCategories);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
