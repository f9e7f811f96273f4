/*
 * Binds the upgrade dialog's seventeen child views. bind resolves all ids into one array in a
 * fixed order, throwing a NullPointerException at the first missing id, and hands that array to
 * the constructor. The constructor casts each slot to its field's type by position. The last slot
 * is not stored as a view but turned into a ProgressBarMediaBinding, so the id array and the index
 * casts in the constructor must stay in step.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of dialog_upgrade: title and subtitle, the plan with its arrows and limits, the
 * monthly and yearly cards, claim, all features, close and the progress overlay.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView ivClose;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final ImageView ivArrowLeft;
  public final TextView tvPlanName;
  public final ImageView ivArrowRight;
  public final TextView tvMembersCount;
  public final TextView tvBrandsCount;
  public final LinearLayout containerPerMonth;
  public final RadioButton monthRadioButton;
  public final TextView textViewPerMonth;
  public final LinearLayout containerPerYear;
  public final RadioButton yearRadioButton;
  public final TextView textViewPerYear;
  public final TextView tvClaim;
  public final TextView tvViewAllFeatures;
  public final ProgressBarMediaBinding progress;

  /**
   * Reads views by position, so the array must follow the order of bind's ids: slots 0 to 15 map
   * to the fields from ivClose to tvViewAllFeatures. A shorter array throws
   * ArrayIndexOutOfBoundsException, and a view of another class throws a ClassCastException. The
   * progress slot is not read here.
   */
  public DialogUpgradeBinding(FrameLayout root, View[] views, ProgressBarMediaBinding progress) {
    this.root = root;
    this.ivClose = (ImageView) views[0];
    this.tvTitle = (TextView) views[1];
    this.tvSubtitle = (TextView) views[2];
    this.ivArrowLeft = (ImageView) views[3];
    this.tvPlanName = (TextView) views[4];
    this.ivArrowRight = (ImageView) views[5];
    this.tvMembersCount = (TextView) views[6];
    this.tvBrandsCount = (TextView) views[7];
    // Slots 8 and 11 are the two plan containers, and slots 9 and 12 are their radio buttons.
    // Swapping those ids in bind would swap monthly and yearly here without any error as long as
    // the types match.
    this.containerPerMonth = (LinearLayout) views[8];
    this.monthRadioButton = (RadioButton) views[9];
    this.textViewPerMonth = (TextView) views[10];
    this.containerPerYear = (LinearLayout) views[11];
    this.yearRadioButton = (RadioButton) views[12];
    this.textViewPerYear = (TextView) views[13];
    this.tvClaim = (TextView) views[14];
    this.tvViewAllFeatures = (TextView) views[15];
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogUpgradeBinding bind(View root) {
    int[] ids = {R.id.iv_close, R.id.tv_title, R.id.tv_subtitle, R.id.iv_arrow_left, R.id.tv_plan_name,
        R.id.iv_arrow_right, R.id.tv_members_count, R.id.tv_brands_count, R.id.container_per_month,
        R.id.month_radio_button, R.id.text_view_per_month, R.id.container_per_year, R.id.year_radio_button,
        R.id.text_view_per_year, R.id.tv_claim, R.id.tv_view_all_features, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // views[16] is the progress view, last in ids, and it is bound separately. The root cast to
    // FrameLayout happens only after every lookup succeeded.
    return new DialogUpgradeBinding((FrameLayout) root, views, ProgressBarMediaBinding.bind(views[16]));
  }
}
