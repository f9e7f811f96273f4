/*
 * Locates the bottom sheet's day text, its three list headings and its three lists by ID. It wraps
 * them, with the LinearLayout root, in a binding whose fields never change after construction.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_calendar_bottom_sheet: the day picked, and its posts, stories and
 * reels, each list under its heading.
 */
public final class FragmentCalendarBottomSheetBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView textViewTime;

  public final RecyclerView recyclerViewPosts;

  public final TextView textViewStories;

  public final RecyclerView recyclerViewStories;

  public final TextView textViewReels;

  public final RecyclerView recyclerViewReels;

  /**
   * Public and unchecked: callers that pass views directly skip bind's null checks, so each field
   * holds whatever is given, null included.
   */
  public FragmentCalendarBottomSheetBinding(LinearLayout root, TextView textViewTime,
      RecyclerView recyclerViewPosts, TextView textViewStories, RecyclerView recyclerViewStories,
      TextView textViewReels, RecyclerView recyclerViewReels) {
    this.root = root;
    this.textViewTime = textViewTime;
    this.recyclerViewPosts = recyclerViewPosts;
    this.textViewStories = textViewStories;
    this.recyclerViewStories = recyclerViewStories;
    this.textViewReels = textViewReels;
    this.recyclerViewReels = recyclerViewReels;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentCalendarBottomSheetBinding bind(View root) {
    // Positions here decide which cast in the return applies. Even indices 0, 2 and 4 go to
    // TextViews, and odd indices 1, 3 and 5 go to the three RecyclerViews.
    int[] ids = {R.id.text_view_time, R.id.recycler_view_posts, R.id.text_view_stories,
        R.id.recycler_view_stories, R.id.text_view_reels, R.id.recycler_view_reels};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Throws on the first ID with no matching view, so the later IDs are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Even slots are cast to TextView and odd slots to RecyclerView. A layout whose widget types
    // differ fails here with ClassCastException.
    return new FragmentCalendarBottomSheetBinding((LinearLayout) root, (TextView) views[0],
        (RecyclerView) views[1], (TextView) views[2], (RecyclerView) views[3], (TextView) views[4],
        (RecyclerView) views[5]);
  }
}
