/*
 * Shows the notification centre screen, where a view model's flows and live data drive what is on
 * screen and taps are routed back to that view model or out to other screens. onCreate subscribes
 * to five view-model streams: one toggles the news dot, one the refresh spinner, one the filter
 * icon, one the main list/empty/limit state, and one posts messages. It then wires click handlers,
 * the list adapter and system-bar padding. A WebSocketViewModel is attached as a lifecycle
 * observer for the activity's whole life, and connectivity changes are forwarded to it while an
 * offline banner is toggled.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInOwner
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.databinding.ActivityNotificationCentreBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.showMessage
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog
import com.symero.planyourgramScheduler.screens.notifications.centre.adapter.NotificationAdapter
import com.symero.planyourgramScheduler.screens.notifications.centre.adapter.NotificationCallback
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.random.Random
import com.symero.planyourgramScheduler.core.ktx.widget.addDivider
import app.notification.centre.NotificationItem
import util.navigationBarHeight
import util.statusBarHeight

class NotificationCentreActivity : BaseActivity(), NotificationCallback {

    /**
     * Set by AndroidInjection.inject in onCreate; both viewModels delegates read it lazily on
     * first access, so neither view model may be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: NotificationCentreViewModel by viewModels { viewModelFactory }
    val webSocketViewModel: WebSocketViewModel by viewModels { viewModelFactory }

    /**
     * Bound with ::bind, so it is first read only after setContentView has inflated the layout in
     * onCreate.
     */
    val binding by viewBinding(ActivityNotificationCentreBinding::bind)
    /**
     * Built at construction with this activity as its NotificationCallback.
     */
    val adapter = NotificationAdapter(lifecycle, this)

    companion object {
        // Launches with a plain intent and no extras.
        fun start(context: Context) = context.startActivity(Intent(context, NotificationCentreActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModelFactory is set before anything can read the view
        // models.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_centre)

        observeInOwner(viewModel.getNotificationsFlow()) { hasUnreadNotifications ->
            binding.ivNewsDot.visibility = when (hasUnreadNotifications) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // The emitted boolean drives the swipe-to-refresh spinner directly, so the spinner also
        // stops when the view model reports false.
        observeInOwner(viewModel.getUnreadFlow()) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // Collected rather than observed; a true value also sends the "Viewed Unread" string to
        // MixpanelHelper.setPushToken before the filter icon is switched.
        collectFlowInOwner(viewModel.getEventsFlow()) { isUnreadEvents ->
            if (isUnreadEvents) MixpanelHelper.setPushToken(this@NotificationCentreActivity, "Viewed Unread")
            binding.ivFilter.setImageResource(when (isUnreadEvents) {
                true -> R.drawable.ic_notification_centre_filter_unread
                false -> R.drawable.ic_notification_centre_filter_all
            })
        }

        // Each visibility flag is derived from the same state, so one emission shows or hides
        // every section together.
        observeInOwner(viewModel.getMembersFlow()) { state ->
            binding.progress.root.isVisible = state == LoadingState.LOADING
            binding.groupEmptyState.isVisible = state == EmptyState.EMPTY
            binding.groupEmptyMembers.isVisible = state == EmptyMembersListState.EMPTY_MEMBERS
            binding.groupLimit.isVisible = state is LimitState
            binding.rvNotifications.isVisible = state is NotificationListData

            when (state) {
                is NotificationListData -> {
                    // The scroll runs in the submit callback, after the new list is committed, and
                    // is posted so it happens after the RecyclerView lays out the change.
                    adapter.submitList(state.list) {
                        if (state.shouldScrollToFirst) {
                            binding.rvNotifications.post {
                                binding.rvNotifications.smoothScrollToPosition(0)
                            }
                        }
                    }
                    state.unreadMessages.let { unreadMessageCount ->
                        val hasUnread = unreadMessageCount > 0
                        // Example: 12 unread shows "9+", 5 shows "5"; 0 shows "0" but the badge is
                        // hidden and Read All is disabled at 30% opacity.
                        binding.tvUnreadCount.text = when (unreadMessageCount > 9) {
                            true -> "9+"
                            false -> unreadMessageCount.toString()
                        }
                        binding.tvUnreadCount.isVisible = hasUnread
                        binding.tvReadAll.isEnabled = hasUnread
                        binding.tvReadAll.alpha = when (hasUnread) {
                            true -> 1f
                            false -> 0.3f
                        }
                    }
                }
                is EmptyState, is LoadingState -> adapter.submitList(emptyList())
                is LimitState -> {
                    // Only plann_free gets the free-plan limit title; every other type shares the
                    // generic one.
                    binding.tvLimit.setText(when (state.subscriptionType) {
                        SubscriptionType.plann_free -> R.string.notifications_centre_title_limit_free
                        else -> R.string.notifications_centre_title_limit
                    })
                    // Used as an expression without else, so the compiler requires every
                    // SubscriptionCategory to be covered here.
                    binding.tvViewPlans.setText(when (getSubscriptionCategory(state.subscriptionType)) {
                        SubscriptionCategory.linktree -> R.string.notifications_centre_upgrade
                        SubscriptionCategory.plann_default -> R.string.notifications_centre_view_all_plans
                    })
                }
                else -> Unit
            }
            // Any state other than a list resets the badge and Read All, so values from an earlier
            // list never linger over the empty, loading or limit views.
            when (state !is NotificationListData) {
                true -> {
                    binding.tvUnreadCount.hide()
                    binding.tvReadAll.isEnabled = false
                    binding.tvReadAll.alpha = 0.3f
                }
                false -> Unit
            }
        }

        observeInOwner(viewModel.getStateLiveData()) { message ->
            showMessage(message)
        }

        with(binding) {
            // Picks a random index each time onCreate runs; with 3 images the index is 0, 1 or 2,
            // and an empty array would make nextInt(0) throw.
            NotificationCentreResources.emptyStateImages.let { images ->
                ivEmptyState.setImageResource(images[Random.nextInt(images.size)])
            }

            imageViewBack.debouncedClicks(lifecycle) { finish() }

            // Reads the subscription type at click time rather than from the last LimitState, so
            // the action follows the view model's current value.
            tvViewPlans.debouncedClicks(lifecycle) {
                when (getSubscriptionCategory(viewModel.getSubscriptionType())) {
                    SubscriptionCategory.plann_default -> PlansActivity.start(this@NotificationCentreActivity)
                    SubscriptionCategory.linktree -> MediaUtils.showTeamMembersLimitDialog(this@NotificationCentreActivity, 1, -1, this@NotificationCentreActivity.supportFragmentManager)
                }
            }

            ivNews.debouncedClicks(lifecycle) { startActivity(Intent(this@NotificationCentreActivity, NewsActivity::class.java)) }
            // Debounced by 500 ms, so rapid taps trigger at most one tracking call and one
            // markAllAsRead per window.
            tvReadAll.launchClicks(
                debounceInMillis = 500L,
                lifecycle = lifecycle,
                onClickListener = {
                    MixpanelHelper.setPushToken(this@NotificationCentreActivity, "Marked All Read")
                    viewModel.markAllAsRead()
                }
            )
            // The adapter is cleared first so old rows disappear at once; the refilled list and
            // the new filter icon arrive through the flows above.
            ivFilter.debouncedClicks(lifecycle) {
                adapter.submitList(emptyList())
                viewModel.clearNotifications()
            }

            rvNotifications.also { recyclerView ->
                recyclerView.adapter = adapter
                recyclerView.addDivider(R.drawable.shape_notification_divider, c_2.k(16))
                // Pull-to-refresh is handled by NotificationCentreCallbacks, which receives this
                // activity.
                swipeRefreshLayout.setOnRefreshListener(NotificationCentreCallbacks(this@NotificationCentreActivity))
            }

            tvAddMembers.debouncedClicks(lifecycle) {
                // Read at tap time and passed to the dialog under the "arg_business_id" key.
                val businessId = viewModel.getBusinessId()
                AddTeamMemberDialog().apply {
                    arguments = bundleOf("arg_business_id" to businessId)
                    // The dialog reports the added member's name back, and it is shown in a
                    // snackbar anchored to this activity's root view.
                    onAddTeamMemberCallback = { name ->
                        showSnackbar(
                            this@NotificationCentreActivity.binding.root,
                            this@NotificationCentreActivity.getString(R.string.success_setings_added_member, name)
                        )
                    }
                }.show(supportFragmentManager, "")
            }
        }

        // Set current screen in Mixpanel
        MixpanelHelper.trackScreenViewed(this, "side menu", "notifications")

        // The web-socket view model follows this activity's lifecycle events until onDestroy
        // detaches it.
        lifecycle.addObserver(webSocketViewModel)

        with(binding.container) {
            // The container is padded by both system bars so content is not drawn under them, and
            // the offline banner only by the status bar.
            updatePadding(
                top = resources.statusBarHeight(),
                bottom = resources.navigationBarHeight()
            )
        }
        with(binding.textViewOffline) {
            updatePadding(top = resources.statusBarHeight())
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the shared view model holds no observer on a finished
        // activity.
        lifecycle.removeObserver(webSocketViewModel)
        super.onDestroy()
    }

    /**
     * Builds the create-page intent from the item's container and account fields, flagged as
     * coming from a notification.
     */
    fun openCreatePage(item: NotificationItem) = with(item) {
        startActivity(
            CreatePageActivity.createIntent(
                this@NotificationCentreActivity,
                containerType,
                containerId,
                accountId,
                accountPlatform,
                fromNotification = true
            )
        )
        // Finishing afterwards means Back from the create page does not return to this screen.
        finish()
    }

    /**
     * The banner is shown only while offline, and the web-socket view model receives the same
     * flag.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
        binding.textViewOffline.isVisible = !isConnected
        webSocketViewModel.onInternetConnectivityChanged(isConnected)
    }

}
