/*
 * Binds the brand-name step: bind looks up the name field, the error text and the button in that
 * order. It either builds the holder or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_onboarding_brand_name: the brand name, its error text and the continue button.
 */
public final class FragmentOnboardingBrandNameBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatEditText etBrandName;

  public final TextView tvErrorBrand;

  public final MaterialButton buttonContinue;

  public FragmentOnboardingBrandNameBinding(LinearLayout root, AppCompatEditText etBrandName, TextView tvErrorBrand, MaterialButton buttonContinue) {
    this.root = root;
    this.etBrandName = etBrandName;
    this.tvErrorBrand = tvErrorBrand;
    this.buttonContinue = buttonContinue;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentOnboardingBrandNameBinding bind(View root) {
    // Each lookup runs only if the one before it succeeded, and id always carries the ID of the
    // last lookup tried, which is the one the final throw reports; a missing tv_error_brand, for
    // example, leaves button_continue unchecked.
    int id = R.id.et_brand_name;
    AppCompatEditText etBrandName = ViewBindings.findChildViewById(root, id);
    if (etBrandName != null) {
      id = R.id.tv_error_brand;
      TextView tvErrorBrand = ViewBindings.findChildViewById(root, id);
      if (tvErrorBrand != null) {
        id = R.id.button_continue;
        MaterialButton buttonContinue = ViewBindings.findChildViewById(root, id);
        if (buttonContinue != null) {
          // Root is cast to LinearLayout only here, so a different root type throws
          // ClassCastException after all three views are found.
          return new FragmentOnboardingBrandNameBinding((LinearLayout) root, etBrandName, tvErrorBrand, buttonContinue);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
