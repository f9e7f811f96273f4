package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_grid: the pull-to-refresh layout, the grid's list inside it and the
 * message of an empty Facebook grid.
 */
public final class FragmentGridBinding implements ViewBinding {
  public final FrameLayout root;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TextView tvEmptyStateFacebook;

  public FragmentGridBinding(FrameLayout root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView tvEmptyStateFacebook) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvEmptyStateFacebook = tvEmptyStateFacebook;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentGridBinding bind(View root) {
    int id = R.id.refresh_layout;
    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
    if (refreshLayout != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView != null) {
        id = R.id.tv_empty_state_facebook;
        TextView tvEmptyStateFacebook = ViewBindings.findChildViewById(root, id);
        if (tvEmptyStateFacebook != null) {
          return new FragmentGridBinding((FrameLayout) root, refreshLayout, recyclerView, tvEmptyStateFacebook);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
