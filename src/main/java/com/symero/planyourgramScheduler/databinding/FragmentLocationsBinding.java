/*
 * Binds a ConstraintLayout root to six views: a back image, a search field, a title text, a
 * RecyclerView, a ProgressBar and an empty-state text. bind finds them under the root one id at a
 * time, going on only while each is found, and constructs the binding only once all six exist.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_locations: the back button, the search field, the previously tagged
 * title, the list, its progress bar and its empty text.
 */
public final class FragmentLocationsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imageViewBack;

  public final AppCompatEditText etSearch;

  public final TextView tvPreviouslyTaggedTitle;

  public final RecyclerView recyclerView;

  /**
   * progressBar and textViewEmpty are separate views under their own ids; the binding does not set
   * their visibility.
   */
  public final ProgressBar progressBar;

  public final TextView textViewEmpty;

  public FragmentLocationsBinding(ConstraintLayout root, AppCompatImageView imageViewBack, AppCompatEditText etSearch,
      TextView tvPreviouslyTaggedTitle, RecyclerView recyclerView, ProgressBar progressBar, TextView textViewEmpty) {
    this.root = root;
    this.imageViewBack = imageViewBack;
    this.etSearch = etSearch;
    this.tvPreviouslyTaggedTitle = tvPreviouslyTaggedTitle;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * id is set before every lookup, so when a null ends the nesting it names the first missing
   * view; for example, if progress_bar is absent after the first four were found, the
   * NullPointerException reports the progress_bar resource name.
   */
  public static FragmentLocationsBinding bind(View root) {
    int id = R.id.image_view_back;
    AppCompatImageView imageViewBack = ViewBindings.findChildViewById(root, id);
    if (imageViewBack != null) {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(root, id);
      if (etSearch != null) {
        id = R.id.tv_previously_tagged_title;
        TextView tvPreviouslyTaggedTitle = ViewBindings.findChildViewById(root, id);
        if (tvPreviouslyTaggedTitle != null) {
          id = R.id.recycler_view;
          RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
          if (recyclerView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
              id = R.id.text_view_empty;
              TextView textViewEmpty = ViewBindings.findChildViewById(root, id);
              if (textViewEmpty != null) {
                // The root cast happens only here, after every child was found, so a root that is
                // not a ConstraintLayout throws ClassCastException rather than the missing-view
                // message.
                return new FragmentLocationsBinding((ConstraintLayout) root, imageViewBack, etSearch,
                    tvPreviouslyTaggedTitle, recyclerView, progressBar, textViewEmpty);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
