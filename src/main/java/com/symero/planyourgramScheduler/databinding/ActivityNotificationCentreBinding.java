/*
 * Binds a FrameLayout root to eighteen required child views. bind looks each id up in array order,
 * fails on the first one that is absent, and passes the array to a private constructor that casts
 * the entries one by one. The included progress layout is wrapped in its own binding. The three
 * Group fields are ConstraintLayout groups, whose visibility applies to the views they reference.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_notification_centre, the notification centre: its header (back, news
 * with its dot, filter, unread count, read all), the list under its pull-to-refresh, the progress row,
 * the empty, no-members and plan-limit states, and the offline banner.
 */
public final class ActivityNotificationCentreBinding implements ViewBinding {
  public final FrameLayout root;
  public final ConstraintLayout container;
  public final AppCompatImageView imageViewBack;
  public final AppCompatImageView ivNews;
  public final AppCompatImageView ivNewsDot;
  public final AppCompatImageView ivFilter;
  public final TextView tvUnreadCount;
  public final TextView tvReadAll;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView rvNotifications;
  public final ProgressBarMediaBinding progress;
  public final AppCompatImageView ivEmptyState;
  public final Group groupEmptyState;
  public final TextView tvAddMembers;
  public final Group groupEmptyMembers;
  public final TextView tvLimit;
  public final TextView tvViewPlans;
  public final Group groupLimit;
  public final TextView textViewOffline;

  /**
   * Relies on views being in exactly the order of the ids array in bind. Index 9 must be the
   * progress layout, indices 11, 13 and 16 the groups, and index 17 the offline text. Adding a
   * view means inserting its id and shifting every later index here.
   */
  private ActivityNotificationCentreBinding(FrameLayout root, View[] views) {
    this.root = root;
    this.container = (ConstraintLayout) views[0];
    this.imageViewBack = (AppCompatImageView) views[1];
    this.ivNews = (AppCompatImageView) views[2];
    this.ivNewsDot = (AppCompatImageView) views[3];
    this.ivFilter = (AppCompatImageView) views[4];
    this.tvUnreadCount = (TextView) views[5];
    this.tvReadAll = (TextView) views[6];
    this.swipeRefreshLayout = (SwipeRefreshLayout) views[7];
    this.rvNotifications = (RecyclerView) views[8];
    this.progress = ProgressBarMediaBinding.bind(views[9]);
    this.ivEmptyState = (AppCompatImageView) views[10];
    this.groupEmptyState = (Group) views[11];
    this.tvAddMembers = (TextView) views[12];
    this.groupEmptyMembers = (Group) views[13];
    this.tvLimit = (TextView) views[14];
    this.tvViewPlans = (TextView) views[15];
    this.groupLimit = (Group) views[16];
    this.textViewOffline = (TextView) views[17];
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityNotificationCentreBinding bind(View root) {
    // There are eighteen ids, matched by position to the constructor's indices 0 to 17.
    int[] ids = {R.id.container, R.id.image_view_back, R.id.iv_news, R.id.iv_news_dot, R.id.iv_filter, R.id.tv_unread_count,
        R.id.tv_read_all, R.id.swipe_refresh_layout, R.id.rv_notifications, R.id.progress, R.id.iv_empty_state,
        R.id.group_empty_state, R.id.tv_add_members, R.id.group_empty_members, R.id.tv_limit, R.id.tv_view_plans,
        R.id.group_limit, R.id.text_view_offline};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // View.findViewById checks root itself as well as its descendants.
      views[i] = root.findViewById(ids[i]);
      // Stops at the first gap. If both tv_limit and group_limit were missing, only tv_limit, the
      // earlier index, would be named in the exception.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ActivityNotificationCentreBinding((FrameLayout) root, views);
  }
}
