/*
 * Wraps an inflated settings overview screen so callers reach its nine child views through typed
 * fields. bind looks up every ID in a fixed order, stops at the first missing one with a
 * NullPointerException naming it, and hands the found views to the constructor by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.SettingsPlanView;
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoView;

/**
 * Holds the views of fragment_settings_overview: the plan and its limits, the user's name, email and
 * masked password, and the links that open the plans and the two edit dialogs.
 */
public final class FragmentSettingsOverviewBinding implements ViewBinding {
  public final ScrollView root;

  public final SettingsPlanView blockPlan;

  public final SettingsPlanView blockAllowedBrands;

  public final SettingsPlanView blockAllowedMembers;

  public final SettingsUserInfoView blockUserName;

  public final SettingsUserInfoView blockUserEmail;

  public final SettingsUserInfoView blockUserPassword;

  public final TextView tvViewPlans;

  public final TextView tvEditPersonalInfo;

  public final TextView tvEditPassword;

  public FragmentSettingsOverviewBinding(ScrollView root, SettingsPlanView blockPlan, SettingsPlanView blockAllowedBrands,
      SettingsPlanView blockAllowedMembers, SettingsUserInfoView blockUserName, SettingsUserInfoView blockUserEmail,
      SettingsUserInfoView blockUserPassword, TextView tvViewPlans, TextView tvEditPersonalInfo, TextView tvEditPassword) {
    this.root = root;
    this.blockPlan = blockPlan;
    this.blockAllowedBrands = blockAllowedBrands;
    this.blockAllowedMembers = blockAllowedMembers;
    this.blockUserName = blockUserName;
    this.blockUserEmail = blockUserEmail;
    this.blockUserPassword = blockUserPassword;
    this.tvViewPlans = tvViewPlans;
    this.tvEditPersonalInfo = tvEditPersonalInfo;
    this.tvEditPassword = tvEditPassword;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static FragmentSettingsOverviewBinding bind(View root) {
    // This order is the contract with the casts below: indices 0 to 2 must be plan blocks, 3 to 5
    // user info blocks and 6 to 8 text views. Reordering or inserting an ID without moving its
    // cast throws ClassCastException at bind time.
    int[] ids = {R.id.block_plan, R.id.block_allowed_brands, R.id.block_allowed_members, R.id.block_user_name,
        R.id.block_user_email, R.id.block_user_password, R.id.tv_view_plans, R.id.tv_edit_personal_info, R.id.tv_edit_password};
    View[] views = new View[ids.length];
    // Each lookup is checked at once, so the exception names the first missing ID in array order
    // even if later ones are missing too.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself is cast to ScrollView; it is never looked up, so it is never the view the
    // exception names.
    return new FragmentSettingsOverviewBinding((ScrollView) root, (SettingsPlanView) views[0], (SettingsPlanView) views[1],
        (SettingsPlanView) views[2], (SettingsUserInfoView) views[3], (SettingsUserInfoView) views[4],
        (SettingsUserInfoView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8]);
  }
}
