/*
 * Binds a FrameLayout root for the settings screen to six required child views. bind looks them up
 * in a fixed nested chain, where each step starts only after the previous view was found. It
 * either returns the full binding or throws a NullPointerException naming the first missing id.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_settings: the back and upgrade buttons, the tabs and pager of the
 * settings pages, and the offline banner over them.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout containerAccountSettings;

  public final ImageView ivBack;

  public final TextView tvUpgrade;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPagerGrids;

  public final TextView textViewOffline;

  public ActivitySettingsBinding(FrameLayout root, LinearLayout containerAccountSettings, ImageView ivBack,
      TextView tvUpgrade, TabLayout tabLayout, ViewPager2 viewPagerGrids, TextView textViewOffline) {
    this.root = root;
    this.containerAccountSettings = containerAccountSettings;
    this.ivBack = ivBack;
    this.tvUpgrade = tvUpgrade;
    this.tabLayout = tabLayout;
    this.viewPagerGrids = viewPagerGrids;
    this.textViewOffline = textViewOffline;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivitySettingsBinding bind(View root) {
    // id is updated before every lookup and left unchanged on failure, so at the throw it holds
    // the id whose search returned null. For example, if tab_layout is missing, view_pager_grids
    // and text_view_offline are never looked up, and the message ends in id/tab_layout.
    int id = R.id.container_account_settings;
    LinearLayout containerAccountSettings = ViewBindings.findChildViewById(root, id);
    if (containerAccountSettings != null) {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack != null) {
        id = R.id.tv_upgrade;
        TextView tvUpgrade = ViewBindings.findChildViewById(root, id);
        if (tvUpgrade != null) {
          id = R.id.tab_layout;
          TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
          if (tabLayout != null) {
            id = R.id.view_pager_grids;
            ViewPager2 viewPagerGrids = ViewBindings.findChildViewById(root, id);
            if (viewPagerGrids != null) {
              id = R.id.text_view_offline;
              TextView textViewOffline = ViewBindings.findChildViewById(root, id);
              if (textViewOffline != null) {
                // root is cast only after all six views are found. A root of another type throws
                // ClassCastException here instead of the NullPointerException.
                return new ActivitySettingsBinding((FrameLayout) root, containerAccountSettings, ivBack, tvUpgrade,
                    tabLayout, viewPagerGrids, textViewOffline);
              }
            }
          }
        }
      }
    }
    // Control falls through here from any depth of the chain. getResourceName turns the int id
    // into its full name, such as package:id/tv_upgrade, for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
