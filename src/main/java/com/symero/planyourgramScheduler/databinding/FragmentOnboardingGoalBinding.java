/*
 * Binds the goal step of onboarding to a title and a RecyclerView. bind finds both under the root
 * in order and throws a NullPointerException naming the first missing ID.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_onboarding_goal: the title and the list of goals.
 */
public final class FragmentOnboardingGoalBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final RecyclerView rvRoles;

  public FragmentOnboardingGoalBinding(LinearLayout root, TextView tvTitle, RecyclerView rvRoles) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.rvRoles = rvRoles;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentOnboardingGoalBinding bind(View root) {
    // id is reassigned before the second lookup, so the throw names rv_roles when the title was
    // found but the list was not.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(root, id);
    if (tvTitle != null) {
      id = R.id.rv_roles;
      RecyclerView rvRoles = ViewBindings.findChildViewById(root, id);
      if (rvRoles != null) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentOnboardingGoalBinding((LinearLayout) root, tvTitle, rvRoles);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
