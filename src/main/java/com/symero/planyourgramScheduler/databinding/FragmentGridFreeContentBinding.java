/*
 * Binds a FrameLayout root to a RecyclerViewEmptySupport grid and an empty-state TextView, with
 * container pointing at the same object as root. bind only casts the root; the lookups run inside
 * the private constructor through find, so a missing view throws from there.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.RecyclerViewEmptySupport;

/** Holds the views of fragment_grid_free_content: the grid and its empty text in their container. */
public final class FragmentGridFreeContentBinding implements ViewBinding {
  public final FrameLayout root;
  public final FrameLayout container;
  public final RecyclerViewEmptySupport recyclerView;
  public final TextView textViewTitleEmpty;

  private FragmentGridFreeContentBinding(FrameLayout root) {
    this.root = root;
    // container and root are one reference, not two views.
    this.container = root;
    this.recyclerView = find(root, R.id.recycler_view);
    this.textViewTitleEmpty = find(root, R.id.text_view_title_empty);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentGridFreeContentBinding bind(View root) {
    return new FragmentGridFreeContentBinding((FrameLayout) root);
  }

  /**
   * Returns the typed view or throws a NullPointerException naming the id; the cast to T happens
   * at the caller's assignment, where a view of the wrong class throws ClassCastException.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
