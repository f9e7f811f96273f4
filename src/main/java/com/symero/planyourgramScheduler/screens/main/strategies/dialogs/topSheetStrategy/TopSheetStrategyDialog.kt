/*
 * Shows a full-screen top-sheet dialog that lists the current account's own strategies for one
 * content type (post, reel or story) and offers add, edit, delete and reset actions. onCreate
 * takes StrategiesViewModel and MainViewModel scoped to the hosting MainActivity and subscribes to
 * their live data, so onCreate must run before onViewCreated wires views that use viewModel. Each
 * adapter action first passes ensureOnline, whose flag comes from MainViewModel's
 * resendEmailResult, and template edits and deletes then pass showLimitIfReached.
 * updateStrategyList copies the matching entries of the strategies field into the adapter.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt.typeFromString
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.databinding.DialogTopSheetStrategyBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetBehavior
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesViewModel
import com.symero.planyourgramScheduler.screens.main.strategies.StrategyAdapter
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import javax.inject.Inject
import dialogs.setupFullScreen
import insets.getNavigationBarHeight
import insets.getStatusBarHeight
import listeners.TouchListener

class TopSheetStrategyDialog : BaseFragment() {

    val binding: DialogTopSheetStrategyBinding by viewBinding(DialogTopSheetStrategyBinding::bind)

    // A sheet collapsed (dragged up or closed by a tap outside) dismisses the dialog.
    private val topSheetCallback = object : TopSheetBehavior.TopSheetCallback() {
        override fun onStateChanged(topSheet: View, newState: Int) {
            if (newState == TopSheetBehavior.STATE_COLLAPSED) dismiss()
        }

        override fun onSlide(topSheet: View, slideOffset: Float) = Unit
    }
    /**
     * Null until onViewCreated binds it to containerTopSheet, so the safe calls on it are no-ops
     * before then.
     */
    @JvmField var topSheetBehavior: TopSheetBehavior<*>? = null

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: StrategiesViewModel
    private var mainViewModel: MainViewModel? = null
    /**
     * Read in onCreate, so it must be injected before that runs.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * While this is null or has a null id, an add request sends account 0 and the reset action
     * does nothing.
     */
    @JvmField var userAccount: UserAccount? = null
    private var isOnline: Boolean = false
    /**
     * Returns true when the user may manage the account's content; otherwise shows the role
     * message and returns false, so every action guard stops there.
     */
    fun ensureOnline(): Boolean {
        return if (isOnline) true else {
            MediaUtils.showInvalidRoleToast(requireContext())
            false
        }
    }
    fun showLimitIfReached(): Boolean {
        // Counts only strategies that are not defaults and belong to the current account; with a
        // null account id, only strategies whose accountId is also null are counted.
        val existing = strategies.count { it.isDefault != 1 && it.accountId == userAccount?.id }
        val limit = viewModel.getAccountId()
        // The dialog is shown only when getAccountId returns a value and the count has reached it;
        // for example, 3 counted strategies against a value of 3 show the dialog and return true,
        // while 2 return false.
        if (limit != null && existing >= limit) {
            MediaUtils.showStrategyLimitDialog(
                requireContext(),
                parentFragmentManager,
                mainViewModel?.subscriptionType ?: SubscriptionType.plann_free,
                viewModel.getAccountId()
            )
            return true
        }
        return false
    }
    private lateinit var strategyAdapter: StrategyAdapter
    @JvmField var containerType: ContainerType = ContainerType.POST
    @JvmField var strategies: List<Strategy> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // When the argument is missing, the safe call yields null and toString turns it into the
        // literal text "null", which is what typeFromString receives.
        containerType = typeFromString(arguments?.getString("IS_POST").toString())

        // The activity scope makes this the same StrategiesViewModel instance that other screens
        // of MainActivity get, and the cast throws if the dialog is hosted by any other activity.
        val strategiesViewModelProvider =
                ViewModelProvider(activity as MainActivity, viewModelFactory)
                        .get(StrategiesViewModel::class.java).apply {
                            subscribeFeatureLimitationValues()
                            // The strategies, limit-values, error and published streams all go to
                            // TopSheetStrategyObserver instances that differ only by the integer
                            // passed with this dialog.
                            getStrategiesLive().observe(
                                    this@TopSheetStrategyDialog,
                                    TopSheetStrategyObserver(this@TopSheetStrategyDialog, 1)
                            )

                            getLimitValuesLive().observe(
                                    this@TopSheetStrategyDialog,
                                    TopSheetStrategyObserver(this@TopSheetStrategyDialog, 2)
                            )
                            getErrorLive().observe(
                                    this@TopSheetStrategyDialog,
                                    TopSheetStrategyObserver(this@TopSheetStrategyDialog, 3)
                            )

                            getResetLive().observe(
                                    this@TopSheetStrategyDialog
                            ) {
                                // The free-trial label is shown when the reset stream emits a
                                // non-null value and hidden when it emits null.
                                binding.content.textViewFreeTrial
                                        .apply {
                                            visibility = if (it != null) View.VISIBLE else View.GONE
                                        }
                            }
                        }

        viewModel = strategiesViewModelProvider

        val mainViewModelProvider: MainViewModel =
                ViewModelProvider(activity as MainActivity, viewModelFactory)[MainViewModel::class.java]

        mainViewModelProvider.publishedLive.observe(
                this@TopSheetStrategyDialog,
                TopSheetStrategyObserver(this@TopSheetStrategyDialog, 0)
        )
        mainViewModelProvider.resendEmailResult.observe(
                this@TopSheetStrategyDialog
        ) {
            // Whether the user may manage the content (the main state's canManageContent) is taken
            // from this observed value; until it first emits, isOnline stays false and actions are blocked.
            isOnline = it == true
        }
        mainViewModelProvider.newUserFlag.observe(
                this@TopSheetStrategyDialog
        ) {
            // A null flag counts as not true, so the offline label is visible until the flag emits
            // true.
            binding.textViewOffline.visibility = if (it == true) View.GONE else View.VISIBLE
        }
        mainViewModel = mainViewModelProvider

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Design_TopSheetDialog).apply {
            setupFullScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_top_sheet_strategy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)

        topSheetBehavior = TopSheetBehavior.from(binding.containerTopSheet)
        // The sheet is expanded 10 ms later on a posted message rather than during onViewCreated,
        // and the collapse callback set below is already in place when that runs.
        Handler().postDelayed(
                { topSheetBehavior?.state = TopSheetBehavior.STATE_EXPANDED },
                10
        )
        topSheetBehavior?.topSheetCallback = topSheetCallback

        binding.topSheetTouchOutside
                .setOnClickListener(TopSheetStrategyClickListener(this, 0))

        strategyAdapter = StrategyAdapter(mutableListOf(),
                { strategy ->
                    if (!ensureOnline()) return@StrategyAdapter
                    // A null account id or strategy id is sent as 0 instead of skipping the
                    // request.
                    viewModel.addStrategy(userAccount?.id ?: 0, strategy.id ?: 0, containerType)
                },
                { strategy ->
                    if (!ensureOnline()) return@StrategyAdapter
                    val isTemplate = strategy.isDefault == 1
                    // Only template strategies (isDefault == 1) are checked against the limit; the
                    // account's own strategies open the editor directly.
                    if (isTemplate && showLimitIfReached()) return@StrategyAdapter
                    MixpanelHelper.trackScreenViewed(requireContext(), "strategy", "edit")
                    TroubleshootingCompanion.openStrategyEditor(
                            parentFragmentManager,
                            strategy.id
                    )
                }, { id, pos ->
                    if (!ensureOnline()) return@StrategyAdapter
                    // An id that is not in strategies gives a null strategy, which counts as not a
                    // template and so skips the limit check.
                    val strategy = strategies.firstOrNull { it.id == id }
                    val isTemplate = strategy?.isDefault == 1
                    if (isTemplate && showLimitIfReached()) return@StrategyAdapter
                    val question = RegularWarningBottomTwoOptionsDialog.newInstance(getString(R.string.strategies_delete_theme),
                            getString(R.string.strategies_are_you_theme),
                            R.string.delete,
                            R.string.cancel).apply {
                        // On confirmation, the delete request is sent whatever pos is, but the row
                        // is removed locally only when pos is still inside the adapter's current
                        // list, so a stale position cannot cause an out-of-range removal.
                        onRedButtonCallback = {
                            viewModel.deleteStrategy(id)
                            val list = strategyAdapter.items
                            if (pos >= 0 && pos < list.size) {
                                list.removeAt(pos)
                                strategyAdapter.notifyItemRemoved(pos)
                            }
                        }
                    }

                    // The confirmation dialog is shown under an empty tag.
                    question
                            .show(parentFragmentManager, "")
                })

        binding.content.apply {

            recyclerViewStrategies.apply {
                isNestedScrollingEnabled = false
                setOnTouchListener(TouchListener(1))
                layoutManager =
                        LinearLayoutManager(
                                requireContext()
                        )

                setEmptyView(strategyEmptyView)
                adapter = strategyAdapter
            }

            textViewHelpStrategySheet.setOnClickListener(TopSheetStrategyClickListener(this@TopSheetStrategyDialog, 1))

            binding.radioPosts.apply {
                // Each radio button is checked before its listener is attached, so setting the
                // initial state does not fire the listener; the listeners use indices 0 for posts,
                // 2 for reels and 1 for stories.
                if (containerType == ContainerType.POST) {
                    isChecked = true
                }
                setOnCheckedChangeListener(TopSheetStrategyCheckedListener(this@TopSheetStrategyDialog, 0))
            }
            binding.radioReels.apply {
                if (containerType == ContainerType.REEL) {
                    isChecked = true
                }
                setOnCheckedChangeListener(TopSheetStrategyCheckedListener(this@TopSheetStrategyDialog, 2))
            }
            binding.radioStories.apply {
                if (containerType == ContainerType.STORY) {
                    isChecked = true
                }
                setOnCheckedChangeListener(TopSheetStrategyCheckedListener(this@TopSheetStrategyDialog, 1))
            }

            textViewAdd.setOnClickListener(TopSheetStrategyClickListener(this@TopSheetStrategyDialog, 2))

            textViewReset.setOnClickListener(TopSheetStrategyClickListener(this@TopSheetStrategyDialog, 3))

            val userHolder = binding.userHolder
            // The top padding is set to the status bar height so the header and offline label sit
            // below the status bar, which the full-screen dialog draws behind.
            userHolder.setPadding(userHolder.paddingLeft, getStatusBarHeight(resources),
                    userHolder.paddingRight, userHolder.paddingBottom)

            val coordinatorLayout = binding.coordinatorLayout
            // The bottom padding is set to the navigation bar height so the sheet's content stays
            // above the navigation bar.
            coordinatorLayout.setPadding(coordinatorLayout.paddingLeft, coordinatorLayout.paddingTop,
                    coordinatorLayout.paddingRight, getNavigationBarHeight(resources))

            val textViewOffline = binding.textViewOffline
            textViewOffline.setPadding(textViewOffline.paddingLeft, getStatusBarHeight(resources),
                    textViewOffline.paddingRight, textViewOffline.paddingBottom)

        }
    }

    companion object {
        @JvmStatic
        fun updateStrategyList(dialog: TopSheetStrategyDialog) {
            val root = dialog.binding.content
            val userId = dialog.userAccount?.id
            val freshStrategies = dialog.strategies
                    .filter { it.isTemplate == 0 && it.accountId == userId }
            // The scroll happens only when the adapter already had rows and the new list is
            // longer, so the first fill never scrolls; for example, 4 shown rows and 5 fresh ones
            // scroll to index 4 after 300 ms.
            if (freshStrategies.isNotEmpty() &&
                    dialog.strategyAdapter.itemCount != 0 &&
                    freshStrategies.size > dialog.strategyAdapter.itemCount) {
                root.recyclerViewStrategies.postDelayed({
                    root.recyclerViewStrategies.scrollToPosition(freshStrategies.size - 1)
                }, 300)
            }
            // The scroll is posted before this update but runs 300 ms later, so by then the
            // adapter already holds the longer list.
            dialog.strategyAdapter.updateSet(freshStrategies.toList())
        }
    }
}
