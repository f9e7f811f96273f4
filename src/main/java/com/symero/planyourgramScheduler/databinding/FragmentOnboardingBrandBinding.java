/*
 * Collects the brand onboarding screen's views into one holder with typed fields, including a
 * nested ProgressBarMediaBinding for the progress overlay. bind looks every ID up in a fixed order
 * and stops at the first absent one with a NullPointerException naming it. It then casts each
 * found view by its position and constructs the holder.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.BrandOptionItemView;

/**
 * Holds the views of fragment_onboarding_brand: the brand name with its error, the industry and
 * team size rows, the continue button and the progress overlay.
 */
public final class FragmentOnboardingBrandBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatEditText etBrandName;

  public final TextView tvErrorBrand;

  public final BrandOptionItemView viewIndustry;

  public final BrandOptionItemView viewPeople;

  public final MaterialButton buttonContinue;

  public final ProgressBarMediaBinding progress;

  public FragmentOnboardingBrandBinding(LinearLayout root, AppCompatEditText etBrandName, TextView tvErrorBrand, BrandOptionItemView viewIndustry,
      BrandOptionItemView viewPeople, MaterialButton buttonContinue, ProgressBarMediaBinding progress) {
    this.root = root;
    this.etBrandName = etBrandName;
    this.tvErrorBrand = tvErrorBrand;
    this.viewIndustry = viewIndustry;
    this.viewPeople = viewPeople;
    this.buttonContinue = buttonContinue;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentOnboardingBrandBinding bind(View root) {
    // The order of this array is the order the constructor call reads by index: views[2] must be
    // the industry row and views[5] the progress overlay, so reordering one without the other
    // casts the wrong view.
    int[] ids = {R.id.et_brand_name, R.id.tv_error_brand, R.id.view_industry, R.id.view_people, R.id.button_continue, R.id.progress};
    View[] views = new View[ids.length];
    // Each slot is checked as it is filled, so the message names the first ID in array order that
    // is absent.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Types are not checked until here: a view of the wrong class passes the null test and fails
    // with ClassCastException at this call. The progress view itself is not stored; only the
    // binding built from it is.
    return new FragmentOnboardingBrandBinding((LinearLayout) root, (AppCompatEditText) views[0], (TextView) views[1], (BrandOptionItemView) views[2],
        (BrandOptionItemView) views[3], (MaterialButton) views[4], ProgressBarMediaBinding.bind(views[5]));
  }
}
