/*
 * Binds the plan info layout. bind hands the root to the private constructor, which casts it to
 * FrameLayout and looks up its eleven children through required. required is package-visible and
 * is also used by LayoutPlanAdvantagesBinding, so both bindings report a missing view the same
 * way.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of layout_plan_info: the plan shown, its members and brands limits, the networks
 * it covers and the buttons to the previous and next plan.
 */
public final class LayoutPlanInfoBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout layoutPlanDetails;
  public final ImageButton buttonPrev;
  public final ImageButton buttonNext;
  public final TextView textViewPlanName;
  public final TextView textViewMembersLimit;
  public final TextView textViewBrandsLimit;
  public final ImageView ivFacebook;
  public final ImageView ivTiktok;
  public final ImageView ivLinkedin;
  public final ImageView ivPinterest;
  public final ImageView ivYoutube;

  private LayoutPlanInfoBinding(View root) {
    // The cast runs first, so a wrong root type fails before any child is looked up.
    this.root = (FrameLayout) root;
    // Lookups run in field order. The first missing id throws, and the fields after it are never
    // looked up.
    layoutPlanDetails = required(root, R.id.layout_plan_details);
    buttonPrev = required(root, R.id.button_prev);
    buttonNext = required(root, R.id.button_next);
    textViewPlanName = required(root, R.id.text_view_plan_name);
    textViewMembersLimit = required(root, R.id.text_view_members_limit);
    textViewBrandsLimit = required(root, R.id.text_view_brands_limit);
    ivFacebook = required(root, R.id.iv_facebook);
    ivTiktok = required(root, R.id.iv_tiktok);
    ivLinkedin = required(root, R.id.iv_linkedin);
    ivPinterest = required(root, R.id.iv_pinterest);
    ivYoutube = required(root, R.id.iv_youtube);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static LayoutPlanInfoBinding bind(View root) {
    return new LayoutPlanInfoBinding(root);
  }

  /** The view with this id under root; a missing one throws, naming the id. */
  static <T extends View> T required(View root, int id) {
    // T is inferred from the caller's assignment, for example ImageButton for buttonPrev. A view
    // of another type fails at that assignment with ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
