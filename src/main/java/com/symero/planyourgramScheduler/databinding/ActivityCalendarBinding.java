/*
 * Binds the calendar screen's layout to typed fields. bind looks up each required child under the
 * root and passes the views to the constructor, and getRoot returns the root as the content field.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_calendar: the back button, the account's avatar, handle and platform
 * badge, the month/week switch, the pager of the two calendars and the offline line.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * The root view itself, not looked up by id.
   */
  public final LinearLayout content;

  public final ImageView imageViewBack;

  public final AppCompatImageView imageViewUser;

  public final TextView textUserName;

  public final ImageView imagePlatform;

  public final RadioGroup radioGroup;

  public final ViewPager viewPagerGrids;

  public final TextView textViewOffline;

  public ActivityCalendarBinding(LinearLayout content, ImageView imageViewBack,
      AppCompatImageView imageViewUser, TextView textUserName, ImageView imagePlatform,
      RadioGroup radioGroup, ViewPager viewPagerGrids, TextView textViewOffline) {
    this.content = content;
    this.imageViewBack = imageViewBack;
    this.imageViewUser = imageViewUser;
    this.textUserName = textUserName;
    this.imagePlatform = imagePlatform;
    this.radioGroup = radioGroup;
    this.viewPagerGrids = viewPagerGrids;
    this.textViewOffline = textViewOffline;
  }

  @Override
  public LinearLayout getRoot() {
    return content;
  }

  public static ActivityCalendarBinding bind(View root) {
    // The order here must match the indexes cast in the constructor call below: views[0] is the
    // back button and views[6] the offline text.
    int[] ids = {R.id.image_view_back, R.id.image_view_user, R.id.text_user_name, R.id.image_platform,
        R.id.radio_group, R.id.view_pager_grids, R.id.text_view_offline};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Fails on the first id not found and names its resource, so a layout missing one of these
        // views never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The casts assume the layout's view types; a root that is not a LinearLayout, or a view of
    // another type, throws ClassCastException.
    return new ActivityCalendarBinding((LinearLayout) root, (ImageView) views[0], (AppCompatImageView) views[1],
        (TextView) views[2], (ImageView) views[3], (RadioGroup) views[4], (ViewPager) views[5], (TextView) views[6]);
  }
}
