/*
 * Wraps a LinearLayout and eight child views found under it by id, so callers reach each view
 * through a final field instead of looking it up again. bind does every lookup once, stops at the
 * first id that is missing, and builds the binding only when all eight are present.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_media_collections: the search field, the back, done, add and more buttons, and the
 * collections list in its pull-to-refresh layout, and the select toggle.
 */
public final class FragmentEllaRioBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button backButton;

  public final EditText etSearch;

  public final Button doneButton;

  public final Button addButton;

  public final Button moreButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final TextView tvSelect;

  public FragmentEllaRioBinding(LinearLayout root, Button backButton, EditText etSearch, Button doneButton,
      Button addButton, Button moreButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextView tvSelect) {
    this.root = root;
    this.backButton = backButton;
    this.etSearch = etSearch;
    this.doneButton = doneButton;
    this.addButton = addButton;
    this.moreButton = moreButton;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.tvSelect = tvSelect;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the ids in order and throws a NullPointerException naming the first missing one by
   * its full resource name; root itself must be a LinearLayout or the cast in the return throws
   * ClassCastException.
   */
  public static FragmentEllaRioBinding bind(View root) {
    // Positions here must match the casts below: index 0 goes to backButton and indices 2 to 4 go
    // to doneButton, addButton and moreButton, so swapping two Button ids would compile and run
    // but bind the wrong buttons.
    int[] ids = {R.id.back_button, R.id.et_search, R.id.done_button, R.id.add_button, R.id.more_button,
        R.id.swipe_refresh, R.id.recycler_view, R.id.tv_select};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentEllaRioBinding((LinearLayout) root, (Button) views[0], (EditText) views[1], (Button) views[2],
        (Button) views[3], (Button) views[4], (SwipeRefreshLayout) views[5], (RecyclerView) views[6],
        (TextView) views[7]);
  }
}
