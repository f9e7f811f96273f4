/*
 * Finds the three required views of this step by ID through nested null checks and keeps them with
 * an untyped root.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_continue_with_free_step_2 (the end of the trial's second step): going on with the
 * free plan, reviewing the plans, and the bottom spacer.
 */
public final class FragmentContinueWithFreeStep2Binding implements ViewBinding {
  /**
   * The root is held as a plain View, so bind accepts any root type without a cast.
   */
  public final View root;

  public final TextView tvContinueFree;

  public final TextView tvReviewPlanPlus;

  public final View viewBottom;

  public FragmentContinueWithFreeStep2Binding(View root, TextView tvContinueFree, TextView tvReviewPlanPlus, View viewBottom) {
    this.root = root;
    this.tvContinueFree = tvContinueFree;
    this.tvReviewPlanPlus = tvReviewPlanPlus;
    this.viewBottom = viewBottom;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentContinueWithFreeStep2Binding bind(View root) {
    // id is overwritten before each lookup, so when a check fails it still holds that ID. For
    // example, if tv_review_plan_plus is missing, the throw below names tv_review_plan_plus.
    int id = R.id.tv_continue_free;
    TextView tvContinueFree = ViewBindings.findChildViewById(root, id);
    if (tvContinueFree != null) {
      id = R.id.tv_review_plan_plus;
      TextView tvReviewPlanPlus = ViewBindings.findChildViewById(root, id);
      if (tvReviewPlanPlus != null) {
        id = R.id.view_bottom;
        View viewBottom = ViewBindings.findChildViewById(root, id);
        if (viewBottom != null) {
          return new FragmentContinueWithFreeStep2Binding(root, tvContinueFree, tvReviewPlanPlus, viewBottom);
        }
      }
    }
    // Reached only when a lookup returned null; on success, the method returns from inside the
    // innermost check.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
