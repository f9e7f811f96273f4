/*
 * Binds the role step of onboarding to its single RecyclerView; bind either returns the holder or
 * throws a NullPointerException naming recycler_view.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_onboarding_role: the list of roles.
 */
public final class FragmentOnboardingRoleBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public FragmentOnboardingRoleBinding(LinearLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentOnboardingRoleBinding bind(View root) {
    int id = R.id.recycler_view;
    // There is only one lookup, so the message can only name recycler_view; the LinearLayout cast
    // of root runs after that lookup succeeds.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
    if (recyclerView != null) {
      return new FragmentOnboardingRoleBinding((LinearLayout) root, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
