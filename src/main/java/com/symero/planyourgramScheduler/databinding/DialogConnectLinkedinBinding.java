/*
 * Binds a dialog's inflated views to typed fields, keeping the root in container. bind finds six
 * required children in array order and throws a NullPointerException naming the first one missing.
 * It then casts the rest by position and wraps the last in a ProgressBarMediaBinding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of dialog_connect_linkedin: the back arrow, the pages' search and list with their progress, the link to
 * sign in to LinkedIn again and the full-screen progress overlay.
 */
public final class DialogConnectLinkedinBinding implements ViewBinding {
  public final FrameLayout container;

  public final ImageView ivBack;

  public final SearchView searchView;

  /**
   * Plain View, so only View members are usable without a cast.
   */
  public final View groupAccountsProgressbar;

  public final RecyclerView recyclerViewAccounts;

  public final TextView textViewReauthorize;

  /**
   * A nested binding built from the layout_full_progressbar child rather than the view itself.
   */
  public final ProgressBarMediaBinding layoutFullProgressbar;

  public DialogConnectLinkedinBinding(FrameLayout container, ImageView ivBack, SearchView searchView, View groupAccountsProgressbar,
      RecyclerView recyclerViewAccounts, TextView textViewReauthorize, ProgressBarMediaBinding layoutFullProgressbar) {
    this.container = container;
    this.ivBack = ivBack;
    this.searchView = searchView;
    this.groupAccountsProgressbar = groupAccountsProgressbar;
    this.recyclerViewAccounts = recyclerViewAccounts;
    this.textViewReauthorize = textViewReauthorize;
    this.layoutFullProgressbar = layoutFullProgressbar;
  }

  @Override
  public FrameLayout getRoot() {
    return container;
  }

  public static DialogConnectLinkedinBinding bind(View root) {
    // The casts in the return rely on this order: views[1] is the SearchView and views[5] the
    // progress child, so the two lists must change together.
    int[] ids = {R.id.iv_back, R.id.search_view, R.id.group_accounts_progressbar, R.id.recycler_view_accounts,
        R.id.text_view_reauthorize, R.id.layout_full_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // root is cast to FrameLayout without a lookup; a different root type throws
    // ClassCastException after all six children were found.
    return new DialogConnectLinkedinBinding((FrameLayout) root, (ImageView) views[0], (SearchView) views[1], views[2],
        (RecyclerView) views[3], (TextView) views[4], ProgressBarMediaBinding.bind(views[5]));
  }
}
