/*
 * Binds the news dialog layout to typed fields. bind resolves nine required children of the root
 * by id and hands them, with the root, to the constructor, and getRoot returns that LinearLayout.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_dialog_news: the close button, the tip, title and subtitle of the
 * slide shown, the slides' pager with its dots, and the next, left-action and right-hand next buttons.
 */
public final class ActivityDialogNewsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView buttonClose;

  public final TextView textViewNew;

  public final TextView textViewTitle;

  public final TextView textViewSubtitle;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final MaterialButton buttonNext;

  public final MaterialButton buttonActionLeft;

  public final MaterialButton buttonNextRight;

  /**
   * Stores the views as given; bind is the path that checks them, so calling this directly skips
   * the null checks.
   */
  public ActivityDialogNewsBinding(LinearLayout root, ImageView buttonClose, TextView textViewNew,
      TextView textViewTitle, TextView textViewSubtitle, ViewPager2 viewPager, TabLayout tabLayout,
      MaterialButton buttonNext, MaterialButton buttonActionLeft, MaterialButton buttonNextRight) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.textViewNew = textViewNew;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.buttonNext = buttonNext;
    this.buttonActionLeft = buttonActionLeft;
    this.buttonNextRight = buttonNextRight;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityDialogNewsBinding bind(View root) {
    // Nine ids, in the order of the casts below: views[4] must be the ViewPager2 and views[5] the
    // TabLayout. Reordering one array without the other binds the wrong view or throws
    // ClassCastException.
    int[] ids = {R.id.button_close, R.id.text_view_new, R.id.text_view_title, R.id.text_view_subtitle,
        R.id.view_pager, R.id.tab_layout, R.id.button_next, R.id.button_action_left, R.id.button_next_right};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Stops at the first missing view and names its resource; views found before it are
        // discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be the LinearLayout itself; it is not among the ids looked up.
    return new ActivityDialogNewsBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (ViewPager2) views[4], (TabLayout) views[5],
        (MaterialButton) views[6], (MaterialButton) views[7], (MaterialButton) views[8]);
  }
}
