/*
 * Binds a FrameLayout root for the plans screen. bind hands the root to a private constructor,
 * which resolves every required id through the statically imported LayoutPlanInfoBinding.required,
 * field by field in declaration order. Two LayoutPlanInfoBinding instances are built from two
 * different ids, one for the page and one for the sticky copy, and the advantages block gets a
 * LayoutPlanAdvantagesBinding. The root is cast rather than checked, so a root that is not a
 * FrameLayout fails with ClassCastException before any lookup.
 */
package com.symero.planyourgramScheduler.databinding;

import static com.symero.planyourgramScheduler.databinding.LayoutPlanInfoBinding.required;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_plans2: the plans' pager and tabs, the plan's texts and limits
 * (twice: in the page and in the sticky header), the offers' pagers, the call to action, restore,
 * links, advantages, feedback and questions, and the loading overlay.
 */
public final class ActivityPlans2Binding implements ViewBinding {
  public final FrameLayout root;
  public final ImageButton buttonBack;
  public final ViewPager2 viewPagerPlans;
  public final TabLayout tabLayoutPlans;
  public final TextView textViewPlanTitle;
  public final TextView textViewPlus;
  public final TextView textViewPlanHeadline;
  public final LinearLayout layoutPlanProfit;
  public final TextView textViewPlanDescription;
  public final LayoutPlanInfoBinding layoutPlanInfo;
  /**
   * This field has the same binding type as layoutPlanInfo but comes from a distinct id, so each
   * wraps a separate subtree and each must be filled separately.
   */
  public final LayoutPlanInfoBinding layoutPlanInfoSticky;
  public final ViewPager2 viewPagerOffers;
  public final ViewPager2 viewPagerOffersSticky;
  public final MaterialCardView cardCta;
  public final TextView textViewActionSub1;
  public final TextView textViewActionSub2;
  public final MaterialButton buttonRestore;
  public final TextView textViewAlreadyPurchased;
  public final TextView textViewLinks;
  public final LayoutPlanAdvantagesBinding layoutAdvantages;
  public final ViewPager2 viewPagerAdvantages;
  public final RecyclerView recyclerViewFaq;
  public final FrameLayout loadingOverlay;

  /**
   * Assignments follow the field declarations. Since the fields are final, each one is set exactly
   * once. A lookup that does not return normally ends construction, and no binding is produced.
   */
  private ActivityPlans2Binding(View root) {
    this.root = (FrameLayout) root;
    buttonBack = required(root, R.id.button_back);
    viewPagerPlans = required(root, R.id.view_pager_plans);
    tabLayoutPlans = required(root, R.id.tab_layout_plans);
    textViewPlanTitle = required(root, R.id.text_view_plan_title);
    textViewPlus = required(root, R.id.text_view_plus);
    textViewPlanHeadline = required(root, R.id.text_view_plan_headline);
    layoutPlanProfit = required(root, R.id.layout_plan_profit);
    textViewPlanDescription = required(root, R.id.text_view_plan_description);
    // The result of required is passed straight to LayoutPlanInfoBinding.bind, so the nested
    // binding is built on the view found under layout_plan_info, not on root.
    layoutPlanInfo = LayoutPlanInfoBinding.bind(required(root, R.id.layout_plan_info));
    layoutPlanInfoSticky = LayoutPlanInfoBinding.bind(required(root, R.id.layout_plan_info_sticky));
    viewPagerOffers = required(root, R.id.view_pager_offers);
    viewPagerOffersSticky = required(root, R.id.view_pager_offers_sticky);
    cardCta = required(root, R.id.card_cta);
    textViewActionSub1 = required(root, R.id.text_view_action_sub1);
    textViewActionSub2 = required(root, R.id.text_view_action_sub2);
    buttonRestore = required(root, R.id.button_restore);
    textViewAlreadyPurchased = required(root, R.id.text_view_already_purchased);
    textViewLinks = required(root, R.id.text_view_links);
    // As with the plan info, the advantages binding is built on the subtree found under
    // layout_advantages.
    layoutAdvantages = LayoutPlanAdvantagesBinding.bind(required(root, R.id.layout_advantages));
    viewPagerAdvantages = required(root, R.id.view_pager_advantages);
    recyclerViewFaq = required(root, R.id.recycler_view_faq);
    loadingOverlay = required(root, R.id.loading_overlay);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * This is the only way to create the binding, because the constructor is private.
   */
  public static ActivityPlans2Binding bind(View root) {
    return new ActivityPlans2Binding(root);
  }
}
