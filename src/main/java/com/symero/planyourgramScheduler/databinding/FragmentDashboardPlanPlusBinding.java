/*
 * Resolves the eleven views of the plan choice screen by ID through a chain of nested checks. It
 * returns them with the LinearLayout root in one immutable binding. Each step first stores its ID
 * in a shared variable. When any lookup returns null, control drops out of all the nested blocks
 * to a single throw that names that ID.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_dashboard_plan_plus: the two plans with their prices and radio buttons, the subscribe button and the privacy text.
 */
public final class FragmentDashboardPlanPlusBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the given root to that type.
   */
  public final LinearLayout root;

  public final LinearLayout linearViewContainer;

  public final TextView textViewPerMonthTitle;

  public final ConstraintLayout containerPerMonth;

  public final RadioButton monthRadioButton;

  public final TextView textViewPerMonth;

  public final ConstraintLayout containerPerYear;

  public final RadioButton yearRadioButton;

  public final TextView textViewPerYear;

  public final TextView textViewDescriptionYear;

  public final TextView textViewSubscribe;

  public final TextView textViewPrivacy;

  /**
   * Does no checks; bind makes sure each argument is non-null before calling it.
   */
  public FragmentDashboardPlanPlusBinding(LinearLayout root, LinearLayout linearViewContainer, TextView textViewPerMonthTitle, ConstraintLayout containerPerMonth, RadioButton monthRadioButton, TextView textViewPerMonth, ConstraintLayout containerPerYear, RadioButton yearRadioButton, TextView textViewPerYear, TextView textViewDescriptionYear, TextView textViewSubscribe, TextView textViewPrivacy) {
    this.root = root;
    this.linearViewContainer = linearViewContainer;
    this.textViewPerMonthTitle = textViewPerMonthTitle;
    this.containerPerMonth = containerPerMonth;
    this.monthRadioButton = monthRadioButton;
    this.textViewPerMonth = textViewPerMonth;
    this.containerPerYear = containerPerYear;
    this.yearRadioButton = yearRadioButton;
    this.textViewPerYear = textViewPerYear;
    this.textViewDescriptionYear = textViewDescriptionYear;
    this.textViewSubscribe = textViewSubscribe;
    this.textViewPrivacy = textViewPrivacy;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentDashboardPlanPlusBinding bind(View root) {
    // Lookups run in this order, and the first failure ends them. For example, if
    // container_per_month is missing, the later radio buttons and texts are never searched for.
    int id = R.id.linear_view_container;
    LinearLayout linearViewContainer = ViewBindings.findChildViewById(root, id);
    if (linearViewContainer != null) {
      id = R.id.text_view_per_month_title;
      TextView textViewPerMonthTitle = ViewBindings.findChildViewById(root, id);
      if (textViewPerMonthTitle != null) {
        id = R.id.container_per_month;
        // The assignment casts to ConstraintLayout, so a container of another type throws
        // ClassCastException rather than the missing-view message.
        ConstraintLayout containerPerMonth = ViewBindings.findChildViewById(root, id);
        if (containerPerMonth != null) {
          id = R.id.month_radio_button;
          // monthRadioButton and yearRadioButton are found independently; nothing here groups them
          // or keeps only one of them checked.
          RadioButton monthRadioButton = ViewBindings.findChildViewById(root, id);
          if (monthRadioButton != null) {
            id = R.id.text_view_per_month;
            // Each view that is found adds one nesting level. Adding a view means adding another
            // level and assigning id before its lookup, so that the final throw still names it.
            TextView textViewPerMonth = ViewBindings.findChildViewById(root, id);
            if (textViewPerMonth != null) {
              id = R.id.container_per_year;
              ConstraintLayout containerPerYear = ViewBindings.findChildViewById(root, id);
              if (containerPerYear != null) {
                id = R.id.year_radio_button;
                RadioButton yearRadioButton = ViewBindings.findChildViewById(root, id);
                if (yearRadioButton != null) {
                  id = R.id.text_view_per_year;
                  TextView textViewPerYear = ViewBindings.findChildViewById(root, id);
                  if (textViewPerYear != null) {
                    id = R.id.text_view_description_year;
                    TextView textViewDescriptionYear = ViewBindings.findChildViewById(root, id);
                    if (textViewDescriptionYear != null) {
                      id = R.id.text_view_subscribe;
                      TextView textViewSubscribe = ViewBindings.findChildViewById(root, id);
                      if (textViewSubscribe != null) {
                        id = R.id.text_view_privacy;
                        TextView textViewPrivacy = ViewBindings.findChildViewById(root, id);
                        if (textViewPrivacy != null) {
                          // Reached only when all eleven lookups succeed; the root must be a
                          // LinearLayout for the cast.
                          return new FragmentDashboardPlanPlusBinding((LinearLayout) root, linearViewContainer, textViewPerMonthTitle, containerPerMonth, monthRadioButton, textViewPerMonth, containerPerYear, yearRadioButton, textViewPerYear, textViewDescriptionYear, textViewSubscribe, textViewPrivacy);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup, with id still set to the ID that came back null. For
    // example, it holds R.id.text_view_privacy when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
