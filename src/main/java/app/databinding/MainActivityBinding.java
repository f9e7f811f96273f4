/*
 * Holds the main screen's views together with sub-bindings for its option panels, navigation
 * content and drawer, so one object reaches the whole screen. There is no bind method: every
 * reference arrives through the constructor and is stored as given. getRoot returns the stored
 * root drawer.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.symero.planyourgramScheduler.widgets.MainTooltipView;

/**
 * Holds the main screen (activity_main): the drawer, its content, the option panels and the
 * navigation, as MainActivityBindingInitializer finds them.
 */
public final class MainActivityBinding implements j5.a, ViewBinding {
  public final DrawerLayout rootView;

  public final ConstraintLayout container;

  /**
   * Shares its type with strategiesOptions; the two are told apart only by their position in the
   * constructor.
   */
  public final OptionsMenuBinding ellaRioOptions;

  public final StrategyItemBinding navigationContent;

  public final NavigationDrawerBinding navigationDrawer;

  /**
   * Typed as ItemBinding; for this field the panel fields of that class are the ones that hold the
   * photo options.
   */
  public final ItemBinding photosOptions;

  public final OptionsMenuBinding strategiesOptions;

  /**
   * Stored apart from rootView though it has the same type; getRoot returns rootView, not this
   * field.
   */
  public final DrawerLayout drawerLayout;

  public final FloatingActionButton floatingActionMenu;

  public final FrameLayout fragmentContainer;

  public final MainTooltipView mainTooltipView;

  public final View navigationDivider;

  public final NavigationView navigationView;

  public final ProgressBarMediaBinding progress;

  public final TextView textViewOffline;

  public final View viewTouchCatcher;

  /**
   * Takes sixteen references with no null or type checks. The two OptionsMenuBinding parameters,
   * and likewise the two DrawerLayout parameters, can be swapped by a caller without a compile
   * error.
   */
  public MainActivityBinding(DrawerLayout rootView, ConstraintLayout container,
      OptionsMenuBinding ellaRioOptions, StrategyItemBinding navigationContent,
      NavigationDrawerBinding navigationDrawer, ItemBinding photosOptions,
      OptionsMenuBinding strategiesOptions, DrawerLayout drawerLayout,
      FloatingActionButton floatingActionMenu, FrameLayout fragmentContainer,
      MainTooltipView mainTooltipView, View navigationDivider, NavigationView navigationView,
      ProgressBarMediaBinding progress, TextView textViewOffline, View viewTouchCatcher) {
    this.rootView = rootView;
    this.container = container;
    this.ellaRioOptions = ellaRioOptions;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.photosOptions = photosOptions;
    this.strategiesOptions = strategiesOptions;
    this.drawerLayout = drawerLayout;
    this.floatingActionMenu = floatingActionMenu;
    this.fragmentContainer = fragmentContainer;
    this.mainTooltipView = mainTooltipView;
    this.navigationDivider = navigationDivider;
    this.navigationView = navigationView;
    this.progress = progress;
    this.textViewOffline = textViewOffline;
    this.viewTouchCatcher = viewTouchCatcher;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }
}
