/*
 * Binds a dialog's inflated views to typed fields, with the root kept in container rather than a
 * field called root. bind searches root for nine required ids in a loop and stops at the first
 * missing one with a NullPointerException naming it. It then casts each found view by its position
 * and wraps the last one in a ProgressBarMediaBinding.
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
 * Holds the views of dialog_business_accounts: the back arrow, the title and the troubleshooting link, the accounts'
 * search and list with their progress, the link to sign in to Facebook again with its info icon, and the full-screen
 * progress overlay.
 */
public final class DialogBusinessAccountsBinding implements ViewBinding {
  /**
   * The root view; getRoot returns this field.
   */
  public final FrameLayout container;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final TextView tvHaveConnectionProblem;

  public final SearchView searchView;

  /**
   * Kept as plain View, so only View members such as visibility are available without a cast.
   */
  public final View groupAccountsProgressbar;

  public final RecyclerView recyclerViewAccounts;

  public final TextView textViewReauthorize;

  public final ImageView icInfoReauth;

  /**
   * A nested binding built from the child with id layout_full_progressbar, not the view itself.
   */
  public final ProgressBarMediaBinding layoutFullProgressbar;

  public DialogBusinessAccountsBinding(FrameLayout container, ImageView ivBack, TextView tvTitle, TextView tvHaveConnectionProblem,
      SearchView searchView, View groupAccountsProgressbar, RecyclerView recyclerViewAccounts, TextView textViewReauthorize,
      ImageView icInfoReauth, ProgressBarMediaBinding layoutFullProgressbar) {
    this.container = container;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvHaveConnectionProblem = tvHaveConnectionProblem;
    this.searchView = searchView;
    this.groupAccountsProgressbar = groupAccountsProgressbar;
    this.recyclerViewAccounts = recyclerViewAccounts;
    this.textViewReauthorize = textViewReauthorize;
    this.icInfoReauth = icInfoReauth;
    this.layoutFullProgressbar = layoutFullProgressbar;
  }

  @Override
  public FrameLayout getRoot() {
    return container;
  }

  public static DialogBusinessAccountsBinding bind(View root) {
    // Positions in this array drive the casts below: index 3 must be the SearchView and index 8
    // the progress child, so adding or moving an id means updating both.
    int[] ids = {R.id.iv_back, R.id.tv_title, R.id.tv_have_connection_problem, R.id.search_view, R.id.group_accounts_progressbar,
        R.id.recycler_view_accounts, R.id.text_view_reauthorize, R.id.ic_info_reauth, R.id.layout_full_progressbar};
    View[] views = new View[ids.length];
    // The search stops at the first null, so when several ids are missing only the earliest in
    // array order is reported.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogBusinessAccountsBinding((FrameLayout) root, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
        (SearchView) views[3], views[4], (RecyclerView) views[5], (TextView) views[6], (ImageView) views[7],
        ProgressBarMediaBinding.bind(views[8]));
  }
}
