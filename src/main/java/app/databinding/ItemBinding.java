/*
 * Serves as one holder type for the photo options panel and for the other layouts described below,
 * each with its own constructor. The first constructor sets the final panel fields. The other
 * three chain to it with nulls and then fill their own public, mutable fields. Which fields are
 * non-null therefore depends only on which constructor built the instance, and no field records
 * that.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the photo options panel of the main screen: its root, given again as the panel, and the
 * six option rows.
 */
public final class ItemBinding implements j5.a {
  public final LinearLayout containerPhotosOptions;

  public final LinearLayout optionDelete;

  public final LinearLayout optionPin;

  public final LinearLayout optionRecreate;

  public final LinearLayout optionSwap;

  public final LinearLayout optionToMedia;

  public final LinearLayout optionUnpin;

  public final LinearLayout root;

  /**
   * Stores the eight arguments as given with no null checks; each of the other three constructors
   * calls it with all nulls.
   */
  public ItemBinding(LinearLayout root, LinearLayout containerPhotosOptions,
      LinearLayout optionDelete, LinearLayout optionPin, LinearLayout optionRecreate,
      LinearLayout optionSwap, LinearLayout optionToMedia, LinearLayout optionUnpin) {
    this.root = root;
    this.containerPhotosOptions = containerPhotosOptions;
    this.optionDelete = optionDelete;
    this.optionPin = optionPin;
    this.optionRecreate = optionRecreate;
    this.optionSwap = optionSwap;
    this.optionToMedia = optionToMedia;
    this.optionUnpin = optionUnpin;
  }

  // The home grid's photo cell (layout item_container_photo) and its actions overlay (layout
  // view_container_actions, inflated by ContainerActionsView) are bound through this class too;
  // the panel's fields stay null for them, theirs for the panel.
  public View rootView;

  public View containerActionsView;

  public View gridPhotoView;

  public View imgFeatureType;

  public View imgPinned;

  /**
   * Typed Object rather than a view, because the cell constructor stores a StoryCountBinding here;
   * callers must cast it back to use it.
   */
  public Object storyCountLayout;

  public View selectedStateView;

  public View tvPinned;

  public View donutProgress;

  public View imgAll;

  public View imgAutoPost;

  public View imgOfflineUpload;

  public View imgScheduled;

  public View imgScheduledExpired;

  public View viewProgressBackground;

  /**
   * Sets only the root and the seven views after it; the panel, overlay and day-row fields stay
   * null.
   */
  public ItemBinding(android.widget.FrameLayout rootView, View containerActionsView,
      View gridPhotoView, View imgFeatureType, View imgPinned, StoryCountBinding storyCountLayout,
      View selectedStateView, View tvPinned) {
    // Casting the first null to LinearLayout makes the first constructor the most specific match.
    // Without that, the call could also resolve to the ViewGroup constructor, which a LinearLayout
    // argument fits as well.
    this((LinearLayout) null, null, null, null, null, null, null, null);
    this.rootView = rootView;
    this.containerActionsView = containerActionsView;
    this.gridPhotoView = gridPhotoView;
    this.imgFeatureType = imgFeatureType;
    this.imgPinned = imgPinned;
    this.storyCountLayout = storyCountLayout;
    this.selectedStateView = selectedStateView;
    this.tvPinned = tvPinned;
  }

  /**
   * Fills only the root, the donut progress and the six views after it; the panel, cell and
   * day-row fields stay null.
   */
  public ItemBinding(android.widget.FrameLayout rootView, com.github.lzyzsd.circleprogress.DonutProgress donutProgress,
      View imgAll, View imgAutoPost, View imgOfflineUpload, View imgScheduled,
      View imgScheduledExpired, View viewProgressBackground) {
    this((LinearLayout) null, null, null, null, null, null, null, null);
    this.rootView = rootView;
    this.donutProgress = donutProgress;
    this.imgAll = imgAll;
    this.imgAutoPost = imgAutoPost;
    this.imgOfflineUpload = imgOfflineUpload;
    this.imgScheduled = imgScheduled;
    this.imgScheduledExpired = imgScheduledExpired;
    this.viewProgressBackground = viewProgressBackground;
  }

  // A day row of the calendar's week (layout item_day_of_week): its date, and its posts, reels and
  // stories, each list under its heading.
  public View recyclerViewPosts;

  public View recyclerViewReels;

  public View recyclerViewStories;

  public View textViewDate;

  public View textViewPosts;

  public View textViewReels;

  public View textViewStories;

  /**
   * Here the root and the three lists are typed ViewGroup, so any container fits. The panel and
   * the cell and overlay fields stay null.
   */
  public ItemBinding(android.view.ViewGroup rootView, android.view.ViewGroup recyclerViewPosts,
      android.view.ViewGroup recyclerViewReels, android.view.ViewGroup recyclerViewStories,
      View textViewDate, View textViewPosts, View textViewReels, View textViewStories) {
    this((LinearLayout) null, null, null, null, null, null, null, null);
    this.rootView = rootView;
    this.recyclerViewPosts = recyclerViewPosts;
    this.recyclerViewReels = recyclerViewReels;
    this.recyclerViewStories = recyclerViewStories;
    this.textViewDate = textViewDate;
    this.textViewPosts = textViewPosts;
    this.textViewReels = textViewReels;
    this.textViewStories = textViewStories;
  }
}
