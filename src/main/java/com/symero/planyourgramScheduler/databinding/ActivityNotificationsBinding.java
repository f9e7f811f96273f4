/*
 * Binds a FrameLayout root to five required child views, checking them one after another. If any
 * is missing, it throws a NullPointerException that names the first missing id.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_notifications, the news screen: the back button, the list, its
 * see-all link and the offline banner.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout container;

  public final AppCompatImageView imageViewBack;

  public final RecyclerView recyclerViewNews;

  public final TextView tvSeeAll;

  public final TextView textViewOffline;

  public ActivityNotificationsBinding(FrameLayout root, LinearLayout container, AppCompatImageView imageViewBack,
      RecyclerView recyclerViewNews, TextView tvSeeAll, TextView textViewOffline) {
    this.root = root;
    this.container = container;
    this.imageViewBack = imageViewBack;
    this.recyclerViewNews = recyclerViewNews;
    this.tvSeeAll = tvSeeAll;
    this.textViewOffline = textViewOffline;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityNotificationsBinding bind(View root) {
    int id = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(root, id);
    id = R.id.image_view_back;
    AppCompatImageView imageViewBack = ViewBindings.findChildViewById(root, id);
    // id already holds image_view_back at this point. If container is the missing view, id is
    // reset so the message names container. If container exists but imageViewBack is null, id
    // keeps image_view_back, which is then the one reported.
    if (container == null) {
      id = R.id.container;
    }
    // Each nested step first moves id to the view it is about to look up, so on any failure id
    // names exactly the lookup that returned null. For example, a missing tv_see_all leaves id at
    // R.id.tv_see_all.
    if (container != null && imageViewBack != null) {
      id = R.id.recycler_view_news;
      RecyclerView recyclerViewNews = ViewBindings.findChildViewById(root, id);
      if (recyclerViewNews != null) {
        id = R.id.tv_see_all;
        TextView tvSeeAll = ViewBindings.findChildViewById(root, id);
        if (tvSeeAll != null) {
          id = R.id.text_view_offline;
          TextView textViewOffline = ViewBindings.findChildViewById(root, id);
          if (textViewOffline != null) {
            return new ActivityNotificationsBinding((FrameLayout) root, container, imageViewBack, recyclerViewNews, tvSeeAll, textViewOffline);
          }
        }
      }
    }
    // Reached only when some lookup returned null, since a full set of views returns earlier.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
