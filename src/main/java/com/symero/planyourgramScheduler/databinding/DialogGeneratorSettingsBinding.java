/*
 * Binds a dialog's title, search field, clear control, progress, empty label and list to typed
 * fields. bind walks six ids in a loop and throws a NullPointerException naming the first one not
 * found. It then casts each view by its array position.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_generator_settings: the title, the search field and its clear button,
 * the progress, the empty-list label and the list of the AI caption generator's tone and industry pickers.
 */
public final class DialogGeneratorSettingsBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final EditText etSearch;

  /**
   * Plain View, so only View members are reachable without a cast.
   */
  public final View ivClearSearch;

  public final View groupProgressbar;

  public final TextView tvEmptyList;

  public final RecyclerView rvList;

  public DialogGeneratorSettingsBinding(LinearLayout root, TextView tvTitle, EditText etSearch, View ivClearSearch,
      View groupProgressbar, TextView tvEmptyList, RecyclerView rvList) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.groupProgressbar = groupProgressbar;
    this.tvEmptyList = tvEmptyList;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogGeneratorSettingsBinding bind(View root) {
    // Array order drives the casts in the return: index 1 must be the EditText and index 5 the
    // RecyclerView, so both lists must change together.
    int[] ids = {R.id.tv_title, R.id.et_search, R.id.iv_clear_search, R.id.group_progressbar, R.id.tv_empty_list, R.id.rv_list};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // ivClearSearch and groupProgressbar are passed without a cast; the root cast throws
    // ClassCastException unless root is a LinearLayout.
    return new DialogGeneratorSettingsBinding((LinearLayout) root, (TextView) views[0], (EditText) views[1], views[2],
        views[3], (TextView) views[4], (RecyclerView) views[5]);
  }
}
