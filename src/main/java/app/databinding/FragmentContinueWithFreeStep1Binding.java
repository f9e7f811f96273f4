/*
 * Turns the inflated offer layout into fifteen looked-up fields plus the root. bind looks up
 * fifteen ids in a fixed order, fails on the first that is missing, and hands the whole array to a
 * private constructor. That constructor casts each slot by index and wraps the progress view in
 * its own ProgressBarMediaBinding. Since the constructor is private, bind is the only way to build
 * one. The root is kept as a plain View, so any root type is accepted.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_continue_with_free_step_1 (the end of the trial's offer): the pages on what the plan
 * gives with their indicator, the annual and monthly plans with their radio buttons, prices and banners, the subscribe
 * button, the link to go on with the free plan, the progress overlay and the bottom spacer.
 */
public final class FragmentContinueWithFreeStep1Binding implements ViewBinding {
  public final View root;
  public final ViewPager pagerInfo;
  public final PageIndicatorView pageIndicator;
  public final View containerAnnual;
  public final RadioButton annualRadioButton;
  public final TextView tvAnnualPrice;
  public final TextView tvAnnualPricePerMonth;
  public final View tvBannerAnnual;
  public final View containerMonthly;
  public final RadioButton monthlyRadioButton;
  public final TextView tvMonthlyPrice;
  public final View tvBannerMonthly;
  public final View tvSubscribePlan;
  public final TextView tvContinueWithFree;
  public final ProgressBarMediaBinding progress;
  public final View viewBottom;

  /**
   * The indices here must match the ids array in bind one for one. views[3] is annual_radio_button
   * and views[8] is monthly_radio_button, both RadioButton, so a shift in the array would swap the
   * plans with no cast error.
   */
  private FragmentContinueWithFreeStep1Binding(View root, View[] views) {
    this.root = root;
    this.pagerInfo = (ViewPager) views[0];
    this.pageIndicator = (PageIndicatorView) views[1];
    this.containerAnnual = views[2];
    this.annualRadioButton = (RadioButton) views[3];
    this.tvAnnualPrice = (TextView) views[4];
    this.tvAnnualPricePerMonth = (TextView) views[5];
    this.tvBannerAnnual = views[6];
    this.containerMonthly = views[7];
    this.monthlyRadioButton = (RadioButton) views[8];
    this.tvMonthlyPrice = (TextView) views[9];
    this.tvBannerMonthly = views[10];
    this.tvSubscribePlan = views[11];
    this.tvContinueWithFree = (TextView) views[12];
    // The progress view is passed to ProgressBarMediaBinding.bind here, so any failure it raises
    // surfaces while this binding is being built.
    this.progress = ProgressBarMediaBinding.bind(views[13]);
    this.viewBottom = views[14];
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentContinueWithFreeStep1Binding bind(View root) {
    int[] ids = {R.id.pager_info, R.id.page_indicator, R.id.container_annual, R.id.annual_radio_button, R.id.tv_annual_price,
        R.id.tv_annual_price_per_month, R.id.tv_banner_annual, R.id.container_monthly, R.id.monthly_radio_button,
        R.id.tv_monthly_price, R.id.tv_banner_monthly, R.id.tv_subscribe_plan, R.id.tv_continue_with_free, R.id.progress,
        R.id.view_bottom};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentContinueWithFreeStep1Binding(root, views);
  }
}
