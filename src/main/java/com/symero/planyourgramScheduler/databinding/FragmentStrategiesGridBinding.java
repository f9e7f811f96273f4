/*
 * Binds the strategies grid screen under a SwipeRefreshLayout root. bind resolves eighteen IDs in
 * array order into a View array and fails on the first absent one with a NullPointerException. The
 * constructor casts each slot by index into a typed field. The last two slots get no fields of
 * their own and go into a nested Empty holder instead. The ID array's order and the constructor's
 * indexes must stay in step.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_strategies_grid: templates, clear and add-all, the grid of strategy
 * placeholders, and the three notes (weekly goal, testing this week, what performs well) with their
 * info icons, clear and save; under the grid, the empty grid's hint (layoutEmpty).
 */
public final class FragmentStrategiesGridBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; unlike in the other holders, its field is not named root.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView textViewTemplates;
  public final TextView textViewClear;
  public final TextView textViewAdd;
  public final RecyclerView recyclerView;
  public final TextView textViewGoal;
  public final ImageView imageViewInfoGoal;
  public final EditText editTextGoal;
  public final TextView textViewTest;
  public final ImageView imageViewInfoTest;
  public final EditText editTextTest;
  public final TextView textViewNotice;
  public final ImageView imageViewInfoNotice;
  public final EditText editTextNotice;
  public final TextView textViewClearNotes;
  public final TextView textViewSaveNotes;
  public final NestedScrollView scrollView;
  /**
   * Built by the constructor from the last two views looked up, not by a bind of its own.
   */
  public final Empty layoutEmpty;

  /**
   * Public, but it expects at least eighteen views in bind's ID order: a shorter array throws
   * ArrayIndexOutOfBoundsException, and a misordered one throws ClassCastException or silently
   * binds the wrong view.
   */
  public FragmentStrategiesGridBinding(SwipeRefreshLayout swipeRefreshLayout, View[] views) {
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewTemplates = (TextView) views[0];
    this.textViewClear = (TextView) views[1];
    this.textViewAdd = (TextView) views[2];
    this.recyclerView = (RecyclerView) views[3];
    this.textViewGoal = (TextView) views[4];
    this.imageViewInfoGoal = (ImageView) views[5];
    this.editTextGoal = (EditText) views[6];
    this.textViewTest = (TextView) views[7];
    this.imageViewInfoTest = (ImageView) views[8];
    this.editTextTest = (EditText) views[9];
    this.textViewNotice = (TextView) views[10];
    this.imageViewInfoNotice = (ImageView) views[11];
    this.editTextNotice = (EditText) views[12];
    this.textViewClearNotes = (TextView) views[13];
    this.textViewSaveNotes = (TextView) views[14];
    this.scrollView = (NestedScrollView) views[15];
    // views[16] stays a plain View and views[17] is cast to TextView.
    this.layoutEmpty = new Empty(views[16], (TextView) views[17]);
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return swipeRefreshLayout;
  }

  public static FragmentStrategiesGridBinding bind(View root) {
    // Each index here matches an index in the constructor: layout_empty sits at 16 and
    // text_view_click at 17. text_view_click is looked up from root like the rest, not from inside
    // layout_empty.
    int[] ids = {R.id.text_view_templates, R.id.text_view_clear, R.id.text_view_add, R.id.recycler_view, R.id.text_view_goal,
        R.id.image_view_info_goal, R.id.edit_text_goal, R.id.text_view_test, R.id.image_view_info_test, R.id.edit_text_test,
        R.id.text_view_notice, R.id.image_view_info_notice, R.id.edit_text_notice, R.id.text_view_clear_notes, R.id.text_view_save_notes, R.id.scroll_view,
        R.id.layout_empty, R.id.text_view_click};
    View[] views = new View[ids.length];
    // A missing edit_text_test, for example, stops the loop at index 9 and puts its resource name
    // into the message.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The SwipeRefreshLayout cast of root runs only after all eighteen lookups pass.
    return new FragmentStrategiesGridBinding((SwipeRefreshLayout) root, views);
  }

  /** The empty grid's hint: its text, shown while the grid holds no strategy. */
  public static final class Empty {
    /**
     * The hint's container, typed only as View.
     */
    public final View root;

    public final TextView textViewClick;

    public Empty(View root, TextView textViewClick) {
      this.root = root;
      this.textViewClick = textViewClick;
    }
  }
}
