/*
 * Builds a MainActivityBinding for an activity by finding each required view by ID under the
 * activity's root view and packing the views into binding objects. Top-level views are looked up
 * from the root. The children of each nested section (navigation content, navigation drawer, photo
 * options, strategy options) are looked up from that section's own view and wrapped in a section
 * binding. Those section bindings are then passed, with the top-level views, into the outer
 * binding. A missing view stops the build with a NullPointerException naming its resource, and a
 * view of the wrong class stops it with a ClassCastException; no result is cached, so each call
 * repeats every lookup and returns new binding objects.
 */
package com.symero.planyourgramScheduler.screens.main

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.databinding.ProgressBarMediaBinding
import app.databinding.NavigationDrawerBinding
import app.databinding.MainActivityBinding
import app.databinding.StrategyItemBinding
import app.databinding.OptionsMenuBinding
import app.databinding.ItemBinding
import app.ui.view.ViewFinder

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals
import com.symero.planyourgramScheduler.widgets.MainTooltipView

/**
 * Implements the function type (ComponentActivity) -> ViewBinding, so an instance can be passed
 * wherever such a lambda is expected. Callers receive the result typed only as ViewBinding and
 * need a cast to MainActivityBinding to reach its named views.
 */
class MainActivityBindingInitializer : (ComponentActivity) -> ViewBinding {
	override fun invoke(activity: ComponentActivity): ViewBinding {
		// Every top-level lookup below searches from this view, and the DrawerLayout cast further
		// down also requires this view to be a DrawerLayout.
		val view = BindingInternals.findRootView(activity)
		// Each lookup in this method follows the same pattern. A null result passes through the
		// nullable cast, and the elvis throws a NullPointerException whose message carries the
		// getResourceName output in package:type/entry form. A found view of a different class
		// fails the cast with a ClassCastException before the elvis is reached.
		val container = ViewFinder.findViewByIdRecursive(
			R.id.container,
			view
		) as ConstraintLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(R.id.container)}"
		)
		// Kept as a plain View with no cast because it is only handed to OptionsMenuBinding.bind,
		// which receives the whole subtree, so no child of this section is looked up in this
		// method.
		val ellaRioOptionsView = ViewFinder.findViewByIdRecursive(
			R.id.content_media_collections_options,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.content_media_collections_options
			)}"
		)
		// Because the binding comes from bind on the found subtree, the section root is never cast
		// to a layout class here.
		val ellaRioOptions = OptionsMenuBinding.bind(ellaRioOptionsView)
		// This is the root of the navigation content section; the lookups that follow pass it as
		// the search root instead of view.
		val navigationContentView = ViewFinder.findViewByIdRecursive(
			R.id.content_navigation,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.content_navigation
			)}"
		)
		// This cast is unchecked. If the view with this ID is not a LinearLayout, the build fails
		// here with a ClassCastException rather than the NullPointerException used for missing
		// views.
		val navigationContentLayout = navigationContentView as LinearLayout
		// Passing navigationContentView as the root confines this search, and the six after it, to
		// the navigation content section.
		val imageViewDot = ViewFinder.findViewByIdRecursive(
			R.id.image_view_dot,
			navigationContentView
		) as ImageView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.image_view_dot)}"
		)
		val navigationHashtags = ViewFinder.findViewByIdRecursive(
			R.id.navigation_hashtags,
			navigationContentView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.navigation_hashtags)}"
		)
		val navigationHome = ViewFinder.findViewByIdRecursive(
			R.id.navigation_home,
			navigationContentView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.navigation_home)}"
		)
		val navigationMedia = ViewFinder.findViewByIdRecursive(
			R.id.navigation_media,
			navigationContentView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.navigation_media)}"
		)
		val navigationMore = ViewFinder.findViewByIdRecursive(
			R.id.navigation_more,
			navigationContentView
		) as FrameLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.navigation_more)}"
		)
		val navigationResults = ViewFinder.findViewByIdRecursive(
			R.id.navigation_results,
			navigationContentView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.navigation_results)}"
		)
		val navigationStrategy = ViewFinder.findViewByIdRecursive(
			R.id.navigation_strategy,
			navigationContentView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationContentView.resources.getResourceName(R.id.navigation_strategy)}"
		)
		// The same LinearLayout is passed as both of the first two arguments, filling the
		// binding's root and one of its named fields. All nine arguments are positional, so their
		// order must match the StrategyItemBinding constructor.
		val navigationContent = StrategyItemBinding(
			navigationContentLayout,
			navigationContentLayout,
			imageViewDot,
			navigationHashtags,
			navigationHome,
			navigationMedia,
			navigationMore,
			navigationResults,
			navigationStrategy
		)
		// This is the root of the drawer section, and the next lookups search from it. It is cast
		// to ConstraintLayout only after several of its children are found, so a wrong root class
		// surfaces only once those lookups have succeeded.
		val navigationDrawerView = ViewFinder.findViewByIdRecursive(
			R.id.content_navigation_drawer,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.content_navigation_drawer
			)}"
		)
		// The drawer children are cast to androidx classes such as LinearLayoutCompat and
		// AppCompatImageView. A view with these IDs that is not an instance of those classes fails
		// the cast.
		val blockScheduleLimit = ViewFinder.findViewByIdRecursive(
			R.id.block_schedule_limit,
			navigationDrawerView
		) as LinearLayoutCompat? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.block_schedule_limit
			)}"
		)
		val imageViewNotificationDot = ViewFinder.findViewByIdRecursive(
			R.id.image_view_notification_dot,
			navigationDrawerView
		) as AppCompatImageView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.image_view_notification_dot
			)}"
		)
		val imageViewPlatformNavigation = ViewFinder.findViewByIdRecursive(
			R.id.image_view_platform_navigation,
			navigationDrawerView
		) as AppCompatImageView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.image_view_platform_navigation
			)}"
		)
		val imageViewUserNavigation = ViewFinder.findViewByIdRecursive(
			R.id.image_view_user_navigation,
			navigationDrawerView
		) as AppCompatImageView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.image_view_user_navigation
			)}"
		)
		val navigationDrawerLayout = navigationDrawerView as ConstraintLayout
		val layoutContentUser = ViewFinder.findViewByIdRecursive(
			R.id.layout_content_user,
			navigationDrawerView
		) as ConstraintLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.layout_content_user
			)}"
		)
		val layoutUserNavigation = ViewFinder.findViewByIdRecursive(
			R.id.layout_user_navigation,
			navigationDrawerView
		) as LinearLayoutCompat? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.layout_user_navigation
			)}"
		)
		val nestedScrollViewInfo = ViewFinder.findViewByIdRecursive(
			R.id.nested_scroll_view_info,
			navigationDrawerView
		) as NestedScrollView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.nested_scroll_view_info
			)}"
		)
		val rvWorkspaces = ViewFinder.findViewByIdRecursive(
			R.id.rv_workspaces,
			navigationDrawerView
		) as RecyclerView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.rv_workspaces
			)}"
		)
		val textCurrentReelsTikTokTrends = ViewFinder.findViewByIdRecursive(
			R.id.text_current_reels_tik_tok_trends,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_current_reels_tik_tok_trends
			)}"
		)
		val textViewAccountSettings = ViewFinder.findViewByIdRecursive(
			R.id.text_view_account_settings,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_account_settings
			)}"
		)
		val textViewAutoPost = ViewFinder.findViewByIdRecursive(
			R.id.text_view_auto_post,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_auto_post)}"
		)
		val textViewFreeResources = ViewFinder.findViewByIdRecursive(
			R.id.text_view_free_resources,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_free_resources
			)}"
		)
		val textViewGrowth = ViewFinder.findViewByIdRecursive(
			R.id.text_view_growth,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_growth)}"
		)
		val textViewHelp = ViewFinder.findViewByIdRecursive(
			R.id.text_view_help,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_help)}"
		)
		val textViewLogout = ViewFinder.findViewByIdRecursive(
			R.id.text_view_logout,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_logout)}"
		)
		val textViewNotification = ViewFinder.findViewByIdRecursive(
			R.id.text_view_notification,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_notification
			)}"
		)
		val textViewPostedCount = ViewFinder.findViewByIdRecursive(
			R.id.text_view_posted_count,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_posted_count
			)}"
		)
		val textViewPricing = ViewFinder.findViewByIdRecursive(
			R.id.text_view_pricing,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_pricing)}"
		)
		val textViewPrivacy = ViewFinder.findViewByIdRecursive(
			R.id.text_view_privacy,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_privacy)}"
		)
		val textViewReply = ViewFinder.findViewByIdRecursive(
			R.id.text_view_reply,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_reply)}"
		)
		val textViewReport = ViewFinder.findViewByIdRecursive(
			R.id.text_view_report,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(R.id.text_view_report)}"
		)
		val textViewSubscription = ViewFinder.findViewByIdRecursive(
			R.id.text_view_subscription,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_subscription
			)}"
		)
		val textViewTermOfUse = ViewFinder.findViewByIdRecursive(
			R.id.text_view_term_of_use,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_term_of_use
			)}"
		)
		val textViewTutorials = ViewFinder.findViewByIdRecursive(
			R.id.text_view_tutorials,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_tutorials
			)}"
		)
		val textViewUpgrade = ViewFinder.findViewByIdRecursive(
			R.id.text_view_upgrade,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_upgrade
			)}"
		)
		val textViewUserNavigation = ViewFinder.findViewByIdRecursive(
			R.id.text_view_user_navigation,
			navigationDrawerView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.text_view_user_navigation
			)}"
		)
		// This view is left uncast, so a view of any class with this ID is accepted.
		val viewBottomSpace = ViewFinder.findViewByIdRecursive(
			R.id.view_bottom_space,
			navigationDrawerView
		) ?: throw NullPointerException(
			"Missing required view with ID: ${navigationDrawerView.resources.getResourceName(
				R.id.view_bottom_space
			)}"
		)
		// Takes twenty-seven positional arguments, eighteen of them TextViews. Swapping two
		// TextViews still compiles but binds each field to the other view, so the order here must
		// follow the NavigationDrawerBinding constructor.
		val navigationDrawer = NavigationDrawerBinding(
			navigationDrawerLayout,
			blockScheduleLimit,
			imageViewNotificationDot,
			imageViewPlatformNavigation,
			imageViewUserNavigation,
			layoutUserNavigation,
			nestedScrollViewInfo,
			rvWorkspaces,
			textCurrentReelsTikTokTrends,
			textViewAccountSettings,
			textViewAutoPost,
			textViewFreeResources,
			textViewGrowth,
			textViewHelp,
			textViewLogout,
			textViewNotification,
			textViewPostedCount,
			textViewPricing,
			textViewPrivacy,
			textViewReply,
			textViewReport,
			textViewSubscription,
			textViewTermOfUse,
			textViewTutorials,
			textViewUpgrade,
			textViewUserNavigation,
			viewBottomSpace
		)
		// This is the photo options section; its six option rows are searched from this view, not
		// from the root.
		val photosOptionsView = ViewFinder.findViewByIdRecursive(
			R.id.content_photos_options,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.content_photos_options
			)}"
		)
		val photosOptionsLayout = photosOptionsView as LinearLayout
		val optionDelete = ViewFinder.findViewByIdRecursive(
			R.id.option_delete,
			photosOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${photosOptionsView.resources.getResourceName(R.id.option_delete)}"
		)
		val optionPin = ViewFinder.findViewByIdRecursive(
			R.id.option_pin,
			photosOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${photosOptionsView.resources.getResourceName(R.id.option_pin)}"
		)
		val optionRecreate = ViewFinder.findViewByIdRecursive(
			R.id.option_recreate,
			photosOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${photosOptionsView.resources.getResourceName(R.id.option_recreate)}"
		)
		val optionSwap = ViewFinder.findViewByIdRecursive(
			R.id.option_swap,
			photosOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${photosOptionsView.resources.getResourceName(R.id.option_swap)}"
		)
		val optionToMedia = ViewFinder.findViewByIdRecursive(
			R.id.option_to_media,
			photosOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${photosOptionsView.resources.getResourceName(R.id.option_to_media)}"
		)
		val optionUnpin = ViewFinder.findViewByIdRecursive(
			R.id.option_unpin,
			photosOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${photosOptionsView.resources.getResourceName(R.id.option_unpin)}"
		)
		// As with the navigation content, the section's LinearLayout fills both the root and the
		// first named field. The six option rows follow in constructor order.
		val photosOptions = ItemBinding(
			photosOptionsLayout,
			photosOptionsLayout,
			optionDelete,
			optionPin,
			optionRecreate,
			optionSwap,
			optionToMedia,
			optionUnpin
		)
		// Unlike the media collections section, which went through OptionsMenuBinding.bind, this
		// section builds an OptionsMenuBinding by calling its constructor directly with the views
		// found below.
		val strategiesOptionsView = ViewFinder.findViewByIdRecursive(
			R.id.content_strategies_options,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.content_strategies_options
			)}"
		)
		val strategiesOptionsLayout = strategiesOptionsView as LinearLayout
		val optionAddToGridStrategies = ViewFinder.findViewByIdRecursive(
			R.id.option_add_to_grid_strategies,
			strategiesOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${strategiesOptionsView.resources.getResourceName(
				R.id.option_add_to_grid_strategies
			)}"
		)
		val optionDeleteStrategies = ViewFinder.findViewByIdRecursive(
			R.id.option_delete_strategies,
			strategiesOptionsView
		) as LinearLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${strategiesOptionsView.resources.getResourceName(
				R.id.option_delete_strategies
			)}"
		)
		val tvAddFromStrategies = ViewFinder.findViewByIdRecursive(
			R.id.tvAddFromStrategies,
			strategiesOptionsView
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${strategiesOptionsView.resources.getResourceName(
				R.id.tvAddFromStrategies
			)}"
		)
		// Here the layout is passed once, as the root, followed by the two option rows and the
		// text view in constructor order.
		val strategiesOptions = OptionsMenuBinding(
			strategiesOptionsLayout,
			optionAddToGridStrategies,
			optionDeleteStrategies,
			tvAddFromStrategies
		)
		// This unchecked cast requires the activity's root view to be a DrawerLayout. Otherwise it
		// throws a ClassCastException, and only after every lookup above has already run.
		val drawerLayout = view as DrawerLayout
		// The remaining lookups search the whole tree again, starting from the root.
		val floatingActionMenu = ViewFinder.findViewByIdRecursive(
			R.id.floating_action_menu,
			view
		) as FloatingActionButton? ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.floating_action_menu
			)}"
		)
		// The view with fragment_container must be a FrameLayout or a subclass of it, or this cast
		// throws.
		val fragmentContainer = ViewFinder.findViewByIdRecursive(
			R.id.fragment_container,
			view
		) as FrameLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.fragment_container
			)}"
		)
		// MainTooltipView is the app's own widget class, and the view found under this ID must be
		// an instance of it.
		val mainTooltipView = ViewFinder.findViewByIdRecursive(
			R.id.mainTooltipView,
			view
		) as MainTooltipView? ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.mainTooltipView
			)}"
		)
		// Like viewBottomSpace and viewTouchCatcher, this view stays an uncast View, so any view
		// class with this ID is accepted.
		val navigationDivider = ViewFinder.findViewByIdRecursive(
			R.id.navigation_divider,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.navigation_divider
			)}"
		)
		val navigationView = ViewFinder.findViewByIdRecursive(
			R.id.navigation_view,
			view
		) as NavigationView? ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.navigation_view
			)}"
		)
		// Like the media collections options, the progress section is found as a plain View and
		// handed whole to ProgressBarMediaBinding.bind.
		val progressView = ViewFinder.findViewByIdRecursive(
			R.id.progress,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(R.id.progress)}"
		)
		val progress = ProgressBarMediaBinding.bind(progressView)
		val textViewOffline = ViewFinder.findViewByIdRecursive(
			R.id.text_view_offline,
			view
		) as TextView? ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.text_view_offline
			)}"
		)
		val viewTouchCatcher = ViewFinder.findViewByIdRecursive(
			R.id.view_touch_catcher,
			view
		) ?: throw NullPointerException(
			"Missing required view with ID: ${view.resources.getResourceName(
				R.id.view_touch_catcher
			)}"
		)
		// drawerLayout appears twice, as the binding's root and as a named field. The sixteen
		// arguments are positional and must stay in the MainActivityBinding constructor's order,
		// with the five section bindings built above placed between container and the second
		// drawerLayout.
		return MainActivityBinding(
			drawerLayout,
			container,
			ellaRioOptions,
			navigationContent,
			navigationDrawer,
			photosOptions,
			strategiesOptions,
			drawerLayout,
			floatingActionMenu,
			fragmentContainer,
			mainTooltipView,
			navigationDivider,
			navigationView,
			progress,
			textViewOffline,
			viewTouchCatcher
		)
	}
}
