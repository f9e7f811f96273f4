/*
 * Binds the industry step of brand onboarding. bind walks four lookups in nested order and keeps
 * the progress overlay as its own ProgressBarMediaBinding. It throws a NullPointerException naming
 * the first missing ID before any holder exists.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.BrandOptionItemView;

/**
 * Holds the views of fragment_onboarding_brand_industry: the industry row, the continue and skip
 * buttons and the progress overlay.
 */
public final class FragmentOnboardingBrandIndustryBinding implements ViewBinding {
  public final LinearLayout root;

  public final BrandOptionItemView viewIndustry;

  public final MaterialButton buttonContinue;

  public final MaterialButton buttonSkip;

  /**
   * Built from the overlay's view, not stored as a raw View, so callers use its fields directly.
   */
  public final ProgressBarMediaBinding progress;

  public FragmentOnboardingBrandIndustryBinding(LinearLayout root, BrandOptionItemView viewIndustry, MaterialButton buttonContinue, MaterialButton buttonSkip, ProgressBarMediaBinding progress) {
    this.root = root;
    this.viewIndustry = viewIndustry;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentOnboardingBrandIndustryBinding bind(View root) {
    // id is overwritten just before each lookup, so on failure it holds the ID that came back
    // null; if button_skip is missing, the message names button_skip and progress is never looked
    // up.
    int id = R.id.view_industry;
    BrandOptionItemView viewIndustry = ViewBindings.findChildViewById(root, id);
    if (viewIndustry != null) {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(root, id);
      if (buttonContinue != null) {
        id = R.id.button_skip;
        MaterialButton buttonSkip = ViewBindings.findChildViewById(root, id);
        if (buttonSkip != null) {
          id = R.id.progress;
          // Kept here as a plain View; only the binding made from it is stored.
          View progress = ViewBindings.findChildViewById(root, id);
          if (progress != null) {
            // The LinearLayout cast of root runs only after all four lookups pass.
            return new FragmentOnboardingBrandIndustryBinding((LinearLayout) root, viewIndustry, buttonContinue, buttonSkip, ProgressBarMediaBinding.bind(progress));
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
