/*
 * Binds a LinearLayout root to sixteen views found under it by id, plus the layout_logo frame
 * wrapped in its own small holder. bind looks the ids up in a fixed sequence and checks each at
 * once, so it stops at the first missing view with a NullPointerException naming that id. Only
 * when all seventeen lookups succeed is the root cast and the binding built, with every field
 * final and set once.
 */
package com.symero.planyourgramScheduler.databinding;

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
 * Holds the views of fragment_home that HomeFragment reads: the account header, the filters, the
 * selection bar, the e-mail verification line and the tabs over the grids' pager.
 */
public final class FragmentHomeBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView imageViewUser;

  public final ImageView imageViewPlatform;

  public final TextView textViewUser;

  public final TextView textViewCalendar;

  public final TextView textViewSelect;

  public final TextView tvVerifyEmail;

  public final TextView textViewConnectInstagram;

  /**
   * containerAll, containerDrafts and containerScheduled are three separate FrameLayouts under
   * their own ids; the binding keeps them apart and ties none of them to the pager.
   */
  public final FrameLayout containerAll;

  public final FrameLayout containerDrafts;

  public final FrameLayout containerScheduled;

  public final LinearLayout layoutSelected;

  public final TextView tvSelected;

  /**
   * The TabLayout and the ViewPager are bound as separate fields; nothing in this binding connects
   * the tabs to the pager's pages.
   */
  public final TabLayout tabLayout;

  public final ViewPager viewPagerGrids;

  public final LinearLayout tooltipStep2Focus;

  public final FrameLayout tooltipStep2CutOut;

  /** The logo of the header, which asks for the upgrade. */
  public final LayoutLogo layoutLogo;

  /** The logo's frame. */
  public static final class LayoutLogo {
    /**
     * The frame found under layout_logo, held as the only member of the holder.
     */
    public final FrameLayout root;

    /**
     * Stores the frame as given, without a null check.
     */
    public LayoutLogo(FrameLayout root) {
      this.root = root;
    }
  }

  /**
   * Takes the views in the same order bind finds them and stores each unchanged; with eighteen
   * arguments, several of them the same type, a swapped argument would compile and bind the wrong
   * view.
   */
  public FragmentHomeBinding(LinearLayout root, ImageView imageViewUser, ImageView imageViewPlatform, TextView textViewUser, TextView textViewCalendar, TextView textViewSelect, TextView tvVerifyEmail, TextView textViewConnectInstagram, FrameLayout containerAll, FrameLayout containerDrafts, FrameLayout containerScheduled, LinearLayout layoutSelected, TextView tvSelected, TabLayout tabLayout, ViewPager viewPagerGrids, LinearLayout tooltipStep2Focus, FrameLayout tooltipStep2CutOut, FrameLayout layoutLogo) {
    this.root = root;
    this.imageViewUser = imageViewUser;
    this.imageViewPlatform = imageViewPlatform;
    this.textViewUser = textViewUser;
    this.textViewCalendar = textViewCalendar;
    this.textViewSelect = textViewSelect;
    this.tvVerifyEmail = tvVerifyEmail;
    this.textViewConnectInstagram = textViewConnectInstagram;
    this.containerAll = containerAll;
    this.containerDrafts = containerDrafts;
    this.containerScheduled = containerScheduled;
    this.layoutSelected = layoutSelected;
    this.tvSelected = tvSelected;
    this.tabLayout = tabLayout;
    this.viewPagerGrids = viewPagerGrids;
    this.tooltipStep2Focus = tooltipStep2Focus;
    this.tooltipStep2CutOut = tooltipStep2CutOut;
    // Wraps the FrameLayout argument in a new LayoutLogo, so layoutLogo.root, not layoutLogo
    // itself, is the frame that bind found.
    this.layoutLogo = new LayoutLogo(layoutLogo);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Sets id before each lookup so the throw that follows a null can name it; for example, if only
   * tab_layout is missing, the first twelve lookups succeed, the thirteenth returns null and the
   * message names the tab_layout resource.
   */
  public static FragmentHomeBinding bind(View root) {
    int id;
    id = R.id.image_view_user;
    ImageView imageViewUser = ViewBindings.findChildViewById(root, id);
    // Each view is checked as soon as it is found, so no later id is looked up once one fails; a
    // view with the right id but another class throws ClassCastException at the assignment
    // instead.
    if (imageViewUser == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.image_view_platform;
    ImageView imageViewPlatform = ViewBindings.findChildViewById(root, id);
    if (imageViewPlatform == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.text_view_user;
    TextView textViewUser = ViewBindings.findChildViewById(root, id);
    if (textViewUser == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.text_view_calendar;
    TextView textViewCalendar = ViewBindings.findChildViewById(root, id);
    if (textViewCalendar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.text_view_select;
    TextView textViewSelect = ViewBindings.findChildViewById(root, id);
    if (textViewSelect == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_verify_email;
    TextView tvVerifyEmail = ViewBindings.findChildViewById(root, id);
    if (tvVerifyEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.text_view_connect_instagram;
    TextView textViewConnectInstagram = ViewBindings.findChildViewById(root, id);
    if (textViewConnectInstagram == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.container_all;
    FrameLayout containerAll = ViewBindings.findChildViewById(root, id);
    if (containerAll == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.container_drafts;
    FrameLayout containerDrafts = ViewBindings.findChildViewById(root, id);
    if (containerDrafts == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.container_scheduled;
    FrameLayout containerScheduled = ViewBindings.findChildViewById(root, id);
    if (containerScheduled == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.layout_selected;
    LinearLayout layoutSelected = ViewBindings.findChildViewById(root, id);
    if (layoutSelected == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_selected;
    TextView tvSelected = ViewBindings.findChildViewById(root, id);
    if (tvSelected == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_grids;
    ViewPager viewPagerGrids = ViewBindings.findChildViewById(root, id);
    if (viewPagerGrids == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tooltip_step_2_focus;
    LinearLayout tooltipStep2Focus = ViewBindings.findChildViewById(root, id);
    if (tooltipStep2Focus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tooltip_step_2_cut_out;
    FrameLayout tooltipStep2CutOut = ViewBindings.findChildViewById(root, id);
    if (tooltipStep2CutOut == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // layout_logo is looked up last as a plain FrameLayout and only wrapped later, in the
    // constructor.
    id = R.id.layout_logo;
    FrameLayout layoutLogo = ViewBindings.findChildViewById(root, id);
    if (layoutLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The root cast runs only here, after every child lookup succeeded, so a root that is not a
    // LinearLayout throws ClassCastException rather than the missing-view message.
    return new FragmentHomeBinding((LinearLayout) root, imageViewUser, imageViewPlatform, textViewUser, textViewCalendar, textViewSelect, tvVerifyEmail, textViewConnectInstagram, containerAll, containerDrafts, containerScheduled, layoutSelected, tvSelected, tabLayout, viewPagerGrids,
        tooltipStep2Focus, tooltipStep2CutOut, layoutLogo);
  }
}
