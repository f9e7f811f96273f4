/*
 * Shows the strategies screen: a tab pager of strategy grids for the selected brand account, with
 * a header offering account, help, create and select controls. Almost all of its state comes from
 * two view models that onViewCreated observes. The activity-scoped mainViewModel carries the
 * account, brand, selection flag, selected count and tooltip flag. The fragment-scoped
 * strategiesViewModel fetches strategies and emits tab switches and messages. The pager's fragment
 * list is rebuilt on each brand change: one post tab for the matched platforms, and posts, stories
 * and reels for any other.
 */
package com.symero.planyourgramScheduler.screens.main.strategies

import android.animation.LayoutTransition
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.setSelectedState
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import app.databinding.FragmentStrategiesBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.screens.main.MainFragmentCallbacks
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyHelp.StrategyHelpDialog
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import collections.CollectionUtils
import insets.getStatusBarHeight
import app.strategies.PostStrategiesGridFragment
import app.strategies.ReelStrategiesGridFragment
import app.strategies.StoryStrategiesGridFragment
import javax.inject.Inject
import toast.ToastUtils

/**
 * Both view-model delegates read viewModelFactory lazily, so injection must happen before either
 * view model is first touched, which onViewCreated does.
 */
class StrategiesFragment : ScreenState(), StrategiesMarker, MainFragmentCallbacks {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, so its fetched strategies are dropped with the fragment.
     * mainViewModel is shared with the activity, so flags written here, such as fetchError, are
     * seen by anything else observing them.
     */
    private val strategiesViewModel: StrategiesViewModel by viewModels { viewModelFactory }
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    // Track whether we're currently in selection mode
    private var isSelecting = false

    // Keep track of the pager adapter to access fragment pairs later
    var pagerAdapter: StrategiesPagerAdapter? = null

    // Track current container type (post, story, reel)
    private var currentContainerType: ContainerType = ContainerType.POST

    /**
     * Asks the user to confirm deleting the selected strategies.
     */
    fun onDeleteOnStrategySelected() {
        // Selected strategies are deleted only after the red button is confirmed; cancel leaves
        // them untouched.
        val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(
            getString(R.string.strategies_delete_strategy),
            getString(R.string.strategies_are_you_sure_you_want),
            R.string.delete,
            R.string.cancel
        )
        // When offline, only a toast is shown and nothing is deleted. In both branches selection
        // mode is then switched off through fetchError.
        dialog.onRedButtonCallback = {
            if (!FlowUtils.isConnected(requireContext())) {
                FlowUtils.showNoConnectionToast(requireContext())
            } else {
                // Get the current fragment and cast it to StrategiesGridFragment to access deleteSelectedStrategies()
                val currentFragment = pagerAdapter?.fragmentPairs?.getOrNull(binding.viewPagerGrids.currentItem)?.first as StrategiesGridFragment?
                currentFragment?.deleteSelectedStrategies()
            }
            mainViewModel.fetchError.value = false
        }
        // The dialog is hosted by childFragmentManager, so it belongs to this fragment, while the
        // other dialogs here use parentFragmentManager.
        dialog.show(childFragmentManager, "")
    }

    /**
     * Always returns true. If selection mode is on, it only ends selection mode; otherwise it asks
     * a MainActivity host to select home navigation.
     */
    override fun isReady(): Boolean {
        if (isSelecting) {
            mainViewModel.fetchError.value = false
        } else {
            (activity as? MainActivity)?.selectHomeNavigation()
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_strategies, container, false)
    }

    val binding: FragmentStrategiesBinding by viewBindingFragment(FragmentStrategiesBinding::bind)
    /**
     * Wires the header clicks and the pager, then subscribes to the view-model streams. Observers
     * fire on the binding, so they are registered after the pager adapter exists, since the brand
     * observer rebuilds that adapter's list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewUser.debouncedClicks(lifecycle) {
            TopSheetDialog().show(parentFragmentManager, "")
        }
        binding.logo.imageButtonLogo.debouncedClicks(lifecycle) {
            mainViewModel.subscriptionPlanState.value = true
        }
        binding.textViewHelpStrategy.debouncedClicks(lifecycle) {
            StrategyHelpDialog().show(parentFragmentManager, "")
            MixpanelHelper.trackScreenViewed(requireContext(), "strategy", "help")
        }
        binding.textViewCreate.debouncedClicks(lifecycle) {
            MixpanelHelper.trackScreenViewed(requireContext(), "strategy", "create")
            mainViewModel.fetchError.value = false
            val topSheetStrategyDialog = TopSheetStrategyDialog()
            val bundle = Bundle()
            // Pass the current container type to the dialog
            bundle.putString("IS_POST", currentContainerType.type)
            topSheetStrategyDialog.arguments = bundle
            topSheetStrategyDialog.show(parentFragmentManager, "")
        }
        // Toggles selection mode by writing the negation of isSelecting. The fetchError observer
        // then updates isSelecting, so repeated taps alternate on and off.
        binding.textViewSelect.debouncedClicks(lifecycle) {
            // Users without access get a toast and the selection state is left unchanged.
            if (!mainViewModel.uiState.hasAccess) {
                MediaUtils.showInvalidRoleToast(requireContext())
                return@debouncedClicks
            }
            mainViewModel.fetchError.value = isSelecting.not()
        }

        // Create pager adapter with grid fragments
        pagerAdapter = StrategiesPagerAdapter(childFragmentManager)
        // The TabLayout is linked before the adapter is set, so the tabs are built from the
        // adapter's titles and follow later adapter changes.
        binding.viewPagerGrids.apply {
            removeAllViews()
            binding.tabLayout.setupWithViewPager(this)
            adapter = pagerAdapter

            // Listen for page changes
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Maps the page back to a container type for the create dialog: 1 is STORY, 2 is
                // REEL, and 0 or any other position is POST. On single-tab platforms the only page
                // is 0, so it is always POST.
                override fun onPageSelected(position: Int) {
                    // Update current container type when page changes
                    currentContainerType = when (position) {
                        1 -> ContainerType.STORY
                        2 -> ContainerType.REEL
                        else -> ContainerType.POST
                    }
                }
            })
        }

        // A null alias returns before anything runs, so no fetch is made and selection mode is not
        // reset. Any non-null alias refetches strategies and ends selection.
        observeInFragment(mainViewModel.userAlias) {
            strategiesViewModel.fetchStrategiesByAccount(it ?: return@observeInFragment)
            mainViewModel.fetchError.value = false
        }
        observeInFragment(mainViewModel.selectedBrandAlias) {
            // The list is replaced only when the first title differs from the platform's tag. For
            // example, going from an Instagram brand to TIKTOK swaps three tabs for one post grid
            // tagged TIKTOK and calls notifyDataSetChanged. Picking another TIKTOK brand returns
            // early, so the existing fragments are kept and no notification is sent.
            pagerAdapter?.run {
                when (it.platform) {
                    "TIKTOK" -> {
                        if (getFirstTitle(fragmentPairs) == "TIKTOK") return@run
                        fragmentPairs = CollectionUtils.singletonPairList(
                            Pair(
                                PostStrategiesGridFragment("TIKTOK"),
                                ContainerType.POST
                            )
                        )
                    }
                    "PINTEREST" -> {
                        if (getFirstTitle(fragmentPairs) == "PINTEREST") return@run
                        fragmentPairs = CollectionUtils.singletonPairList(
                            Pair(
                                PostStrategiesGridFragment("PINTEREST"),
                                ContainerType.POST
                            )
                        )
                    }
                    "YOUTUBE" -> {
                        if (getFirstTitle(fragmentPairs) == "YOUTUBE") return@run
                        fragmentPairs = CollectionUtils.singletonPairList(
                            Pair(
                                PostStrategiesGridFragment("YOUTUBE"),
                                ContainerType.POST
                            )
                        )
                    }
                    "FB" -> {
                        if (getFirstTitle(fragmentPairs) == "FB") return@run
                        fragmentPairs = CollectionUtils.singletonPairList(
                            Pair(
                                PostStrategiesGridFragment("FB"),
                                ContainerType.POST
                            )
                        )
                    }
                    "LINKEDIN_PAGES", "LINKEDIN_PERSONAL" -> {
                        // Both LinkedIn variants share the LINKEDIN_PAGES tag, so switching
                        // between them keeps the same fragment list.
                        if (getFirstTitle(fragmentPairs) == "LINKEDIN_PAGES") return@run
                        fragmentPairs = CollectionUtils.singletonPairList(
                            Pair(
                                PostStrategiesGridFragment("LINKEDIN_PAGES"),
                                ContainerType.POST
                            )
                        )
                    }
                    else -> {
                        // Every platform not matched above, including a null one, falls into the
                        // Instagram-style three-tab layout.
                        if (getFirstTitle(fragmentPairs) == "IG_BUSINESS") return@run
                        fragmentPairs = CollectionUtils.pairListOf(
                            Pair(
                                PostStrategiesGridFragment("IG_BUSINESS"),
                                ContainerType.POST
                            ),
                            Pair(StoryStrategiesGridFragment(), ContainerType.STORY),
                            Pair(ReelStrategiesGridFragment(), ContainerType.REEL)
                        )
                    }
                }
                notifyDataSetChanged()
            }

            // Tab labels are set after the adapter update, because the linked TabLayout rebuilds
            // its tabs from the adapter and would otherwise overwrite them. Single-tab platforms
            // hide the indicator by setting its alpha to 0, and the three-tab layout restores it
            // to 255.
            when (it.platform) {
                "TIKTOK" -> {
                    // set tab indicator invisible
                    binding.tabLayout.getTabAt(0)?.setText(R.string.button_tiktoks)
                    binding.tabLayout.tabSelectedIndicator.alpha = 0
                }
                "PINTEREST" -> {
                    binding.tabLayout.getTabAt(0)?.setText(R.string.button_pins)
                    binding.tabLayout.tabSelectedIndicator.alpha = 0
                }
                "LINKEDIN_PAGES", "LINKEDIN_PERSONAL" -> {
                    binding.tabLayout.getTabAt(0)?.setText(R.string.button_linkedin_posts)
                    binding.tabLayout.tabSelectedIndicator.alpha = 0
                }
                "YOUTUBE" -> {
                    // set tab indicator invisible
                    binding.tabLayout.getTabAt(0)?.setText(R.string.button_shorts)
                    binding.tabLayout.tabSelectedIndicator.alpha = 0
                }
                "FB" -> {
                    // set tab indicator invisible
                    binding.tabLayout.getTabAt(0)?.setText(R.string.button_facebook_posts)
                    binding.tabLayout.tabSelectedIndicator.alpha = 0
                }
                else -> {
                    // set tab indicator visible
                    binding.tabLayout.tabSelectedIndicator.alpha = 255
                    binding.tabLayout.getTabAt(0)?.setText(R.string.button_posts)
                    binding.tabLayout.getTabAt(1)?.setText(R.string.button_stories)
                    binding.tabLayout.getTabAt(2)?.setText(R.string.button_reels)
                }
            }
            // The header shows the handle, avatar and platform icon. The icon view is hidden when
            // platformRes is null.
            binding.textViewUser.text = AppUtils.formatHandle(it.userName, it.platform)
            MediaUtils.loadUserAvatar(binding.imageViewUser, it.avatarUrl ?: "")
            if (it.platformRes == null) {
                binding.imageViewPlatform.visibility = View.GONE
            } else {
                binding.imageViewPlatform.visibility = View.VISIBLE
                binding.imageViewPlatform.setImageResource(it.platformRes!!)
            }
        }

        // fetchError serves as the selection-mode flag. This observer is the only place
        // isSelecting is assigned, so other code changes selection mode by writing fetchError
        // rather than the field.
        observeInFragment(mainViewModel.fetchError) { isSelectingState ->
            // Keep a local flag for convenience
            isSelecting = isSelectingState
            // Show/hide the selection bar layout
            binding.layoutSelected.isVisible = isSelectingState
            // Apply or remove the selected style on the 'select' button
            binding.textViewSelect.setSelectedState(isSelectingState)
        }

        // Show how many items are selected
        observeInFragment(mainViewModel.storyContainers) { selectedSuggestions ->
            binding.tvSelected.text = (selectedSuggestions ?: 0).toString()
        }

        // Only a true value shows the tooltip; false or null leaves its current visibility
        // unchanged.
        observeInFragment(mainViewModel.fetchPostsLive) {
            if (it == true) {
                with(binding.contentStrategyTooltip) {
                    // OR-ing in the underline flag keeps the text's existing paint flags.
                    strategyTooltipGotIt.paintFlags = strategyTooltipGotIt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    root.isVisible = true
                    // shadow
                    val tooltipParams = strategyTooltipShadow.layoutParams as FrameLayout.LayoutParams
                    tooltipParams.topMargin = c_2.k(183)
                    strategyTooltipShadow.layoutParams = tooltipParams
                    // container
                    val edgeParams =
                        strategyTooltipContainer.layoutParams as FrameLayout.LayoutParams
                    edgeParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    edgeParams.topMargin = c_2.k(128)
                    strategyTooltipContainer.layoutParams = edgeParams
                    // Fades the tooltip container in to full opacity over 300 ms.
                    strategyTooltipContainer.animate().alpha(1f).setDuration(300L)
                    // arrow
                    strategyTooltipArrowUp.isVisible = true
                    val params = strategyTooltipArrowUp.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    strategyTooltipArrowUp.layoutParams = params
                    // description
                    strategyTooltipDescription.setText(R.string.strategy_tooltip_description)
                    // title
                    strategyTooltipTitle.setText(R.string.strategy_tooltip_title)

                    // Writing false stops the observer from showing the tooltip again on later
                    // emissions. The root is also hidden directly, because the observer does
                    // nothing for false.
                    strategyTooltipGotIt.setOnClickListener {
                        mainViewModel.fetchPostsLive.value = false
                        root.isVisible = false
                    }
                }
            }
        }

        // distinctUntilChanged drops repeated emissions of the same type, so the pager is not
        // re-scrolled for them. This relies on each ContainerType's ordinal matching the tab
        // position that onPageSelected maps back.
        observeInFragment(strategiesViewModel.limitValuesLive.distinctUntilChanged()) {
            // Update the current container type
            currentContainerType = it
            // Switch to the appropriate tab
            binding.viewPagerGrids.setCurrentItem(it.ordinal, true)
        }

        // Each emission is a pair of message and failure type. A REQUEST_TIMEOUT failure shows the
        // connection string instead of the message.
        observeInFragment(strategiesViewModel.userLive) {
            ToastUtils.show(requireContext(), run {
                if (it.second != RequestResult.FailureType.REQUEST_TIMEOUT)
                    it.first
                else
                    getString(R.string.check_internet_connection)
            })
        }

        val root = binding.root
        // Only the top padding changes, to the status bar height; the other sides keep their
        // current values.
        root.setPadding(root.paddingLeft, getStatusBarHeight(resources), root.paddingRight, root.paddingBottom)
    }

    /** The account's strategies fetched again, as a change of account does (MainActivity.refreshStrategiesFragment). */
    fun refresh() {
        // When no alias is set, it returns without fetching.
        strategiesViewModel.fetchStrategiesByAccount(mainViewModel.userAlias.value ?: return)
    }
}
