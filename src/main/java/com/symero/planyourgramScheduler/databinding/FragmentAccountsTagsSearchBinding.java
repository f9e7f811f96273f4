/*
 * Finds the seven required child views of the search layout by ID, throwing as soon as one is
 * absent. It keeps them as typed final fields beside the ConstraintLayout root. The constructor is
 * private, so bind is the only entry.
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
 * Holds the views of fragment_accounts_tags_search: the back button, the search field, the collaborators'
 * note, the previously tagged title, the results, their progress bar and the no-results text.
 */
public final class FragmentAccountsTagsSearchBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView imageViewBack;
  public final AppCompatEditText etSearch;
  public final TextView tvNoteForCollaborator;
  public final TextView tvPreviouslyTaggedTitle;
  public final RecyclerView recyclerView;
  public final ProgressBar progressBar;
  public final TextView textViewStub;

  /**
   * Each index must match the position of its ID in bind's array. For example, slot 1 must come
   * from et_search, or the cast to AppCompatEditText throws.
   */
  private FragmentAccountsTagsSearchBinding(ConstraintLayout root, View[] views) {
    this.root = root;
    this.imageViewBack = (AppCompatImageView) views[0];
    this.etSearch = (AppCompatEditText) views[1];
    this.tvNoteForCollaborator = (TextView) views[2];
    this.tvPreviouslyTaggedTitle = (TextView) views[3];
    this.recyclerView = (RecyclerView) views[4];
    this.progressBar = (ProgressBar) views[5];
    this.textViewStub = (TextView) views[6];
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentAccountsTagsSearchBinding bind(View root) {
    // There are seven IDs, so views has length seven and slots 0 to 6 feed the constructor.
    int[] ids = {R.id.image_view_back, R.id.et_search, R.id.tv_note_for_collaborator, R.id.tv_previously_tagged_title,
        R.id.recycler_view, R.id.progress_bar, R.id.text_view_stub};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Null here means no view with this ID was found, and the exception text ends with that ID's
      // resource name.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentAccountsTagsSearchBinding((ConstraintLayout) root, views);
  }
}
