/*
 * Binds the plan advantages layout's single title, reusing LayoutPlanInfoBinding.required for the
 * missing-view check and its message.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symero.planyourgramScheduler.R;

/** Holds the views of layout_plan_advantages: the title of the plans' advantages. */
public final class LayoutPlanAdvantagesBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView textViewAdvantagesTitle;

  private LayoutPlanAdvantagesBinding(View root) {
    // The root must be a LinearLayout, or this cast throws before the title is looked up.
    this.root = (LinearLayout) root;
    textViewAdvantagesTitle = LayoutPlanInfoBinding.required(root, R.id.text_view_advantages_title);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LayoutPlanAdvantagesBinding bind(View root) {
    return new LayoutPlanAdvantagesBinding(root);
  }
}
