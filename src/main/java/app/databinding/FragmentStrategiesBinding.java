/*
 * Wraps an inflated strategies screen, grouping its eighteen looked-up views into top-level fields
 * plus two nested holders, one for the logo's button and one for the first-visit tooltip. bind
 * collects the views in a fixed ID order and passes the whole array to the constructor, which
 * unpacks it by index. The ID array and the constructor's indices must therefore change together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_strategies: the account header with the logo's button, help, select
 * and create, the selection bar, the grids' tabs and pager, and the first-visit tooltip.
 */
public final class FragmentStrategiesBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView imageViewUser;
  public final ImageView imageViewPlatform;
  public final TextView textViewUser;
  /**
   * Wraps only the view at index 3 of bind's array, so callers reach it as logo.imageButtonLogo.
   */
  public final Logo logo;
  public final TextView textViewHelpStrategy;
  public final TextView textViewSelect;
  public final TextView textViewCreate;
  public final LinearLayout layoutSelected;
  public final TextView tvSelected;
  public final TabLayout tabLayout;
  public final ViewPager viewPagerGrids;
  /**
   * Built from indices 11 to 17 of bind's array; all seven views are found under the screen's
   * root, not under the tooltip's own frame.
   */
  public final Tooltip contentStrategyTooltip;

  /** The logo's button, which opens the plans. */
  public static final class Logo {
    public final ImageView imageButtonLogo;

    public Logo(ImageView imageButtonLogo) {
      this.imageButtonLogo = imageButtonLogo;
    }
  }

  /** The tooltip shown on a first visit, over a shadow, with its arrow and Got it. */
  public static final class Tooltip {
    public final FrameLayout root;
    public final View strategyTooltipShadow;
    public final LinearLayout strategyTooltipContainer;
    public final ImageView strategyTooltipArrowUp;
    public final TextView strategyTooltipTitle;
    public final TextView strategyTooltipDescription;
    public final TextView strategyTooltipGotIt;

    public Tooltip(FrameLayout root, View strategyTooltipShadow, LinearLayout strategyTooltipContainer, ImageView strategyTooltipArrowUp,
        TextView strategyTooltipTitle, TextView strategyTooltipDescription, TextView strategyTooltipGotIt) {
      this.root = root;
      this.strategyTooltipShadow = strategyTooltipShadow;
      this.strategyTooltipContainer = strategyTooltipContainer;
      this.strategyTooltipArrowUp = strategyTooltipArrowUp;
      this.strategyTooltipTitle = strategyTooltipTitle;
      this.strategyTooltipDescription = strategyTooltipDescription;
      this.strategyTooltipGotIt = strategyTooltipGotIt;
    }
  }

  /**
   * Trusts the array completely: it must hold at least 18 views in bind's ID order. A shorter
   * array throws ArrayIndexOutOfBoundsException, and a wrong type at any index throws
   * ClassCastException. Example: views[11] is content_strategy_tooltip and becomes the Tooltip's
   * root, while views[12], the shadow, is passed on as a plain View with no cast.
   */
  public FragmentStrategiesBinding(FrameLayout root, View[] views) {
    this.root = root;
    this.imageViewUser = (ImageView) views[0];
    this.imageViewPlatform = (ImageView) views[1];
    this.textViewUser = (TextView) views[2];
    this.logo = new Logo((ImageView) views[3]);
    this.textViewHelpStrategy = (TextView) views[4];
    this.textViewSelect = (TextView) views[5];
    this.textViewCreate = (TextView) views[6];
    this.layoutSelected = (LinearLayout) views[7];
    this.tvSelected = (TextView) views[8];
    this.tabLayout = (TabLayout) views[9];
    this.viewPagerGrids = (ViewPager) views[10];
    this.contentStrategyTooltip = new Tooltip((FrameLayout) views[11], views[12], (LinearLayout) views[13], (ImageView) views[14],
        (TextView) views[15], (TextView) views[16], (TextView) views[17]);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentStrategiesBinding bind(View root) {
    int[] ids = {R.id.image_view_user, R.id.image_view_platform, R.id.text_view_user, R.id.image_button_logo,
        R.id.text_view_help_strategy, R.id.text_view_select, R.id.text_view_create, R.id.layout_selected, R.id.tv_selected,
        R.id.tab_layout, R.id.view_pager_grids, R.id.content_strategy_tooltip, R.id.strategy_tooltip_shadow,
        R.id.strategy_tooltip_container, R.id.strategy_tooltip_arrow_up, R.id.strategy_tooltip_title,
        R.id.strategy_tooltip_description, R.id.strategy_tooltip_got_it};
    View[] views = new View[ids.length];
    // Stops at the first missing view, so the message names the earliest missing ID in array order
    // and the views after it are never looked up.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Only the root is cast here; every other cast happens in the constructor.
    return new FragmentStrategiesBinding((FrameLayout) root, views);
  }
}
