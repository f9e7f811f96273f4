/*
 * Looks up the member detail dialog's seven views by ID through nested null checks and wraps the
 * progress view in its own binding as soon as it is found. It returns all of them with the
 * FrameLayout root. Any failed lookup leaves the nested blocks and reaches one throw that names
 * the ID last tried.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_dialog_settings_member_details: the member's name and email, their
 * brands' list, the remove button, the back button and the progress overlay.
 */
public final class FragmentDialogSettingsMemberDetailsBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout container;

  public final AppCompatImageView ivBack;

  public final ProgressBarMediaBinding progress;

  public final RecyclerView rvBrands;

  public final TextView tvEmail;

  public final TextView tvMember;

  public final TextView tvRemoveMember;

  /**
   * Takes views that are already resolved and does not check them, so bind is where missing views
   * are caught.
   */
  public FragmentDialogSettingsMemberDetailsBinding(FrameLayout root, LinearLayout container,
      AppCompatImageView ivBack, ProgressBarMediaBinding progress, RecyclerView rvBrands,
      TextView tvEmail, TextView tvMember, TextView tvRemoveMember) {
    this.root = root;
    this.container = container;
    this.ivBack = ivBack;
    this.progress = progress;
    this.rvBrands = rvBrands;
    this.tvEmail = tvEmail;
    this.tvMember = tvMember;
    this.tvRemoveMember = tvRemoveMember;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentDialogSettingsMemberDetailsBinding bind(View root) {
    int id = R.id.container;
    // Cast on assignment to LinearLayout; a different view type under this ID throws
    // ClassCastException.
    LinearLayout container = ViewBindings.findChildViewById(root, id);
    if (container != null) {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack != null) {
        id = R.id.progress;
        View progress = ViewBindings.findChildViewById(root, id);
        if (progress != null) {
          // Runs before rv_brands and the text views are looked up. So the nested bind happens,
          // and can throw, even when a later required view turns out to be missing.
          ProgressBarMediaBinding progressBinding = ProgressBarMediaBinding.bind(progress);
          id = R.id.rv_brands;
          RecyclerView rvBrands = ViewBindings.findChildViewById(root, id);
          if (rvBrands != null) {
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(root, id);
            if (tvEmail != null) {
              id = R.id.tv_member;
              TextView tvMember = ViewBindings.findChildViewById(root, id);
              if (tvMember != null) {
                id = R.id.tv_remove_member;
                TextView tvRemoveMember = ViewBindings.findChildViewById(root, id);
                // This is the last of the seven checks; passing it means every field gets a
                // non-null view.
                if (tvRemoveMember != null) {
                  return new FragmentDialogSettingsMemberDetailsBinding((FrameLayout) root, container, ivBack,
                      progressBinding, rvBrands, tvEmail, tvMember, tvRemoveMember);
                }
              }
            }
          }
        }
      }
    }
    // id still holds the ID whose lookup returned null. For example, it holds R.id.tv_email if the
    // email text is the first absent view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
