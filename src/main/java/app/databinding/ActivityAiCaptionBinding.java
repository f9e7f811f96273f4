/*
 * Looks up the caption screen's views once and keeps them as fields, so callers reach each view
 * without searching. bind checks that every required child exists and throws if one is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Binding of activity_ai_caption: the back button, the tabs over the two pages, the offline banner
 * and the progress layer shown while a caption is adjusted.
 */
public final class ActivityAiCaptionBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout layoutContainer;

  public final ImageView imageViewBack;

  public final TabLayout tabLayout;

  public final ViewPager viewPagerPages;

  public final TextView textViewOffline;

  public final Progress progress;

  /** The included progress layer; its root is shown and hidden as a whole. */
  public static final class Progress implements ViewBinding {
    public final FrameLayout root;

    public Progress(FrameLayout root) {
      this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
      return root;
    }
  }

  public ActivityAiCaptionBinding(LinearLayout root, ImageView imageViewBack, TabLayout tabLayout, ViewPager viewPagerPages, TextView textViewOffline, Progress progress) {
    this.root = root;
    // layoutContainer is the root itself, the same object under a second name.
    this.layoutContainer = root;
    this.imageViewBack = imageViewBack;
    this.tabLayout = tabLayout;
    this.viewPagerPages = viewPagerPages;
    this.textViewOffline = textViewOffline;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Children are looked up one by one in a fixed order, and id always holds the last one tried, so
   * when a lookup fails the exception names exactly that view. If tab_layout is missing, id is
   * R.id.tab_layout when the chain falls through, and its resource name goes into the message.
   */
  public static ActivityAiCaptionBinding bind(View root) {
    int id = R.id.image_view_back;
    ImageView imageViewBack = ViewBindings.findChildViewById(root, id);
    if (imageViewBack != null) {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout != null) {
        id = R.id.view_pager_pages;
        ViewPager viewPagerPages = ViewBindings.findChildViewById(root, id);
        if (viewPagerPages != null) {
          id = R.id.text_view_offline;
          TextView textViewOffline = ViewBindings.findChildViewById(root, id);
          if (textViewOffline != null) {
            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(root, id);
            if (progress != null) {
              // The root is cast to LinearLayout, so a root of another kind throws
              // ClassCastException; the progress frame is wrapped in its own holder.
              return new ActivityAiCaptionBinding((LinearLayout) root, imageViewBack, tabLayout, viewPagerPages, textViewOffline, new Progress(progress));
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
