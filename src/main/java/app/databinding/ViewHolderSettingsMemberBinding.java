/*
 * Finds the views of one settings member row and holds them as final fields. bind is the way in:
 * given the row's inflated root, it looks each of the eight children up by ID in a fixed order and
 * builds the binding only if every one is found. getRoot then returns that same root. The
 * constructor itself checks nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of view_holder_settings_member: a team member's name, badge and email, the
 * avatars of their first three brands with the count of the others, and the guideline the
 * avatars end at.
 */
public final class ViewHolderSettingsMemberBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Guideline guideline;

  public final TextView tvAdditionalBrands;

  public final TextView tvBadge;

  public final TextView tvEmail;

  public final TextView tvFirstBrand;

  public final TextView tvName;

  public final TextView tvSecondBrand;

  public final TextView tvThirdBrand;

  public ViewHolderSettingsMemberBinding(ConstraintLayout root, Guideline guideline,
      TextView tvAdditionalBrands, TextView tvBadge, TextView tvEmail, TextView tvFirstBrand,
      TextView tvName, TextView tvSecondBrand, TextView tvThirdBrand) {
    this.root = root;
    this.guideline = guideline;
    this.tvAdditionalBrands = tvAdditionalBrands;
    this.tvBadge = tvBadge;
    this.tvEmail = tvEmail;
    this.tvFirstBrand = tvFirstBrand;
    this.tvName = tvName;
    this.tvSecondBrand = tvSecondBrand;
    this.tvThirdBrand = tvThirdBrand;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Expects a ConstraintLayout root; any other view type fails with ClassCastException at the
   * constructor call, after all eight children have been found.
   */
  public static ViewHolderSettingsMemberBinding bind(View root) {
    // id always holds the ID of the lookup in progress, so when a lookup yields null, control
    // falls out of the nested ifs with id naming exactly the view that was not found.
    int id = R.id.guideline;
    Guideline guideline = ViewBindings.findChildViewById(root, id);
    if (guideline != null) {
      id = R.id.tv_additional_brands;
      TextView tvAdditionalBrands = ViewBindings.findChildViewById(root, id);
      if (tvAdditionalBrands != null) {
        id = R.id.tv_badge;
        TextView tvBadge = ViewBindings.findChildViewById(root, id);
        if (tvBadge != null) {
          id = R.id.tv_email;
          TextView tvEmail = ViewBindings.findChildViewById(root, id);
          if (tvEmail != null) {
            id = R.id.tv_first_brand;
            TextView tvFirstBrand = ViewBindings.findChildViewById(root, id);
            if (tvFirstBrand != null) {
              id = R.id.tv_name;
              TextView tvName = ViewBindings.findChildViewById(root, id);
              if (tvName != null) {
                id = R.id.tv_second_brand;
                TextView tvSecondBrand = ViewBindings.findChildViewById(root, id);
                if (tvSecondBrand != null) {
                  id = R.id.tv_third_brand;
                  TextView tvThirdBrand = ViewBindings.findChildViewById(root, id);
                  if (tvThirdBrand != null) {
                    // Reached only when all eight lookups succeeded; the root passed in is the
                    // ninth view.
                    return new ViewHolderSettingsMemberBinding((ConstraintLayout) root, guideline,
                        tvAdditionalBrands, tvBadge, tvEmail, tvFirstBrand, tvName, tvSecondBrand, tvThirdBrand);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the failing ID into its resource name, in package:id/entry form; for example, a row
    // without the badge yields a name ending in id/tv_badge, so the message says which view the
    // layout lacks.
    String missingId = root.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout without one of these IDs fails as soon as the
    // row is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
