/*
 * Binds a LinearLayout root to a title, a subtitle and a RecyclerView, found by id in that order;
 * the first missing one stops bind with a NullPointerException naming it.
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
 * Holds the views of fragment_free_trial_page: a page's title, subtitle and its row of icons.
 */
public final class FragmentFreeTrialPageBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final TextView tvSubTitle;

  public final RecyclerView rvMediaRes;

  public FragmentFreeTrialPageBinding(LinearLayout root, TextView tvTitle, TextView tvSubTitle, RecyclerView rvMediaRes) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.rvMediaRes = rvMediaRes;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentFreeTrialPageBinding bind(View root) {
    // Order here fixes the casts below: index 0 becomes tvTitle and index 1 becomes tvSubTitle, so
    // swapping the two TextView ids would bind each to the other field without any error, while
    // moving rv_media_res would throw ClassCastException.
    int[] ids = {R.id.tv_title, R.id.tv_sub_title, R.id.rv_media_res};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentFreeTrialPageBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (RecyclerView) views[2]);
  }
}
