/*
 * Binds the views of a ConstraintLayout root. bind casts the root, and the private constructor
 * resolves each required id through find, one field after another in declaration order. The first
 * missing view ends construction with a NullPointerException naming its resource, so a partly
 * filled binding is never returned. The included progress layout is wrapped in its own binding.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.CustomViewPager;
import com.symero.planyourgramScheduler.widgets.UnderlinedTextView;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of activity_free_content: the back and add buttons, the search, the photo/video switch, the two
 * providers' tabs, the grids' pager, the touch catcher and the loading overlay.
 */
public final class ActivityFreeContentBinding implements ViewBinding {
  public final ConstraintLayout root;
  /**
   * This is the same object as root, exposed under a second name, so no lookup is done for it.
   */
  public final ConstraintLayout constraintParent;
  public final ImageView imageViewBack;
  public final TextView textViewAdd;
  public final SearchView searchView;
  public final RadioGroup radioGroup;
  public final RadioButton radioPhotos;
  public final RadioButton radioVideos;
  public final UnderlinedTextView textViewPexels;
  public final UnderlinedTextView textViewPixabay;
  public final CustomViewPager viewPagerGrids;
  public final View viewTouchCatcher;
  public final ProgressBarMediaBinding layoutProgressbar;

  /**
   * The constructor is private, so bind is the only way in. root must already be a
   * ConstraintLayout, which bind guarantees with its cast.
   */
  private ActivityFreeContentBinding(ConstraintLayout root) {
    this.root = root;
    this.constraintParent = root;
    this.imageViewBack = find(root, R.id.image_view_back);
    this.textViewAdd = find(root, R.id.text_view_add);
    this.searchView = find(root, R.id.search_view);
    this.radioGroup = find(root, R.id.radio_group);
    this.radioPhotos = find(root, R.id.radio_photos);
    this.radioVideos = find(root, R.id.radio_videos);
    this.textViewPexels = find(root, R.id.text_view_pexels);
    this.textViewPixabay = find(root, R.id.text_view_pixabay);
    this.viewPagerGrids = find(root, R.id.view_pager_grids);
    this.viewTouchCatcher = find(root, R.id.view_touch_catcher);
    this.layoutProgressbar = ProgressBarMediaBinding.bind(find(root, R.id.layout_progressbar));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityFreeContentBinding bind(View root) {
    return new ActivityFreeContentBinding((ConstraintLayout) root);
  }

  /**
   * find is generic, so each call's T is inferred from the field it is assigned to. If the found
   * view has another type, the mismatch surfaces as a ClassCastException at that assignment rather
   * than inside find.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
