/*
 * Groups the drawer's links, labels, icons, scroll area and workspace list into one object with
 * typed fields. The single constructor stores every argument as given. The class has no lookup
 * method or root accessor of its own, so whoever builds it must pass each view in the declared
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the side navigation drawer of the main screen, each view taken from one root view.
 */
public final class NavigationDrawerBinding implements j5.a {
  public final LinearLayoutCompat blockScheduleLimit;

  public final AppCompatImageView imageViewNotificationDot;

  public final AppCompatImageView imageViewPlatformNavigation;

  public final AppCompatImageView imageViewUserNavigation;

  public final LinearLayoutCompat layoutUserNavigation;

  public final NestedScrollView nestedScrollViewInfo;

  /**
   * Comes first in the constructor even though it sits in the middle of the field list; there is
   * no getRoot, so callers read this field directly.
   */
  public final ConstraintLayout root;

  public final RecyclerView rvWorkspaces;

  public final TextView textCurrentReelsTikTokTrends;

  public final TextView textViewAccountSettings;

  public final TextView textViewAutoPost;

  public final TextView textViewFreeResources;

  public final TextView textViewGrowth;

  public final TextView textViewHelp;

  public final TextView textViewLogout;

  public final TextView textViewNotification;

  public final TextView textViewPostedCount;

  public final TextView textViewPricing;

  public final TextView textViewPrivacy;

  public final TextView textViewReply;

  public final TextView textViewReport;

  public final TextView textViewSubscription;

  public final TextView textViewTermOfUse;

  public final TextView textViewTutorials;

  public final TextView textViewUpgrade;

  public final TextView textViewUserNavigation;

  public final View viewBottomSpace;

  /**
   * After root, the parameters run in alphabetical order of name. Eighteen in a row, from
   * textCurrentReelsTikTokTrends to textViewUserNavigation, are all TextView, so passing two of
   * them in swapped places compiles and silently wires, for example, the logout view to the help
   * field. The three AppCompatImageView parameters carry the same risk. No argument is checked, so
   * a null is stored and fails only when used.
   */
  public NavigationDrawerBinding(ConstraintLayout root, LinearLayoutCompat blockScheduleLimit,
      AppCompatImageView imageViewNotificationDot, AppCompatImageView imageViewPlatformNavigation,
      AppCompatImageView imageViewUserNavigation, LinearLayoutCompat layoutUserNavigation,
      NestedScrollView nestedScrollViewInfo, RecyclerView rvWorkspaces,
      TextView textCurrentReelsTikTokTrends, TextView textViewAccountSettings,
      TextView textViewAutoPost, TextView textViewFreeResources, TextView textViewGrowth,
      TextView textViewHelp, TextView textViewLogout, TextView textViewNotification,
      TextView textViewPostedCount, TextView textViewPricing, TextView textViewPrivacy,
      TextView textViewReply, TextView textViewReport, TextView textViewSubscription,
      TextView textViewTermOfUse, TextView textViewTutorials, TextView textViewUpgrade,
      TextView textViewUserNavigation, View viewBottomSpace) {
    this.root = root;
    this.blockScheduleLimit = blockScheduleLimit;
    this.imageViewNotificationDot = imageViewNotificationDot;
    this.imageViewPlatformNavigation = imageViewPlatformNavigation;
    this.imageViewUserNavigation = imageViewUserNavigation;
    this.layoutUserNavigation = layoutUserNavigation;
    this.nestedScrollViewInfo = nestedScrollViewInfo;
    this.rvWorkspaces = rvWorkspaces;
    this.textCurrentReelsTikTokTrends = textCurrentReelsTikTokTrends;
    this.textViewAccountSettings = textViewAccountSettings;
    this.textViewAutoPost = textViewAutoPost;
    this.textViewFreeResources = textViewFreeResources;
    this.textViewGrowth = textViewGrowth;
    this.textViewHelp = textViewHelp;
    this.textViewLogout = textViewLogout;
    this.textViewNotification = textViewNotification;
    this.textViewPostedCount = textViewPostedCount;
    this.textViewPricing = textViewPricing;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewReply = textViewReply;
    this.textViewReport = textViewReport;
    this.textViewSubscription = textViewSubscription;
    this.textViewTermOfUse = textViewTermOfUse;
    this.textViewTutorials = textViewTutorials;
    this.textViewUpgrade = textViewUpgrade;
    this.textViewUserNavigation = textViewUserNavigation;
    this.viewBottomSpace = viewBottomSpace;
  }
}
