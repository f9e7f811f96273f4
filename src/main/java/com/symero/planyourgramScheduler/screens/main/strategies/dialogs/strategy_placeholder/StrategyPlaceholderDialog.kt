/*
 * Shows a bottom sheet listing strategies so one can be passed to a page being created or added to
 * the grid as a placeholder. The companion show packs the container type and platform into
 * arguments, and onViewCreated reads them before the list can be used. The view model feeds
 * strategies, a loading flag, toast text, a rate prompt and dismiss signals through observed
 * streams, and is registered as a lifecycle observer. Adding a custom strategy goes through
 * checkLimitThen, and so do editing and deleting unless the item is flagged as an Instagram
 * strategy.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.databinding.DialogPlaceholderStrategiesBinding
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogHost
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageCallback
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.dp
import com.symero.planyourgramScheduler.utils.isSolo
import com.symero.planyourgramScheduler.utils.solo
import util.statusBarHeight
import dialogs.setupFullScreen
import javax.inject.Inject
import org.json.JSONObject
import app.ui.ItemSpacingDecoration
import strategy.StrategyAdapter
import app.ui.StrategyCallback
import toast.ToastUtils

class StrategyPlaceholderDialog : BaseFragment(),
    StrategyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only read on first access to viewModel, in onViewCreated, so injection must
     * finish before the view is created.
     */
    private val viewModel by viewModels<StrategyPlaceholderViewModel> { viewModelFactory }

    private lateinit var containerType: ContainerType

    private val binding by viewBinding(DialogPlaceholderStrategiesBinding::bind)

    /**
     * The adapter calls back into this fragment, so item taps arrive at selectStrategy,
     * onEditClick and onDeleteClick.
     */
    private val adapter = StrategyAdapter(this)

    private lateinit var platform: String

    /**
     * Builds a plain dialog that spans the full width, wraps its height and sits at the bottom.
     * setupFullScreen runs after the window layout is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_placeholder_strategies, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creating a custom strategy is limit-gated, and the sheet closes once the editor is
        // opened.
        binding.tvAddCustom.launchClicks(lifecycle = lifecycle) {
            checkLimitThen {
                TroubleshootingCompanion.createStrategy(parentFragmentManager, null)
                dismiss()
            }
        }
        binding.rvStrategies.adapter = adapter
        binding.rvStrategies.addItemDecoration(ItemSpacingDecoration())
        binding.rvStrategies.apply {
            val params = layoutParams
            val screenHeight = com.bumptech.glide.b_2.n(requireContext()).y
            // The list height is fixed at 40% of the y value, truncated. A y of 1920 gives 768.
            params.height = (screenHeight * 0.4).toInt()
            layoutParams = params
        }
        with(binding.tvAddCustom) {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The bottom margin adds 16dp to statusBarHeight. A 24dp status bar gives a 40dp
                // margin.
                bottomMargin = this@StrategyPlaceholderDialog.resources.statusBarHeight() + 16.dp
            }
        }
        // A missing platform becomes empty, which later turns off the analytics event in
        // selectStrategy.
        platform = arguments?.getString("platform").orEmpty()
        // A missing or wrongly typed containerType falls back to POST.
        containerType = (arguments?.getSerializable("containerType") as? ContainerType) ?: ContainerType.POST
        observeInFragment(viewModel.limitValues) { ToastUtils.safeShow(requireContext(), it) }
        observeInFragment(viewModel.strategies) { adapter.setItems(it) }
        observeInFragment(viewModel.account) {
            // The account stream carries a boolean that only toggles the progress overlay.
            binding.progress.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        observeInFragment(viewModel.selectedType) {
            if (it) RateDialog.show(parentFragmentManager, "add-placeholder")
        }
        // Any emission on messages closes the sheet, whatever its content.
        observeInFragment(viewModel.messages) { dismiss() }
        // The view model is attached after the observers, so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun selectStrategy(strategy: Strategy) {
        val ctx = requireContext()
        val label = strategy.label ?: ""
        // The Upload Media event is sent only when both the label and the platform are non-empty.
        if (label.isNotEmpty() && platform.isNotEmpty()) {
            val json = JSONObject()
            json.put("Name", label)
            json.put("Type", "strategy-placeholder")
            json.put("Platform", platform)
            json.put("Number of Files", 1)
            json.put("Page", "Grid")
            MixpanelHelper.getInstance(ctx).track(json, "Upload Media")
        }
        // A CreatePageCallback host gets the strategy and the sheet closes at once. Any other host
        // is refreshed, and the view model adds the strategy to the grid. The sheet then stays
        // open until messages emits.
        if (context is CreatePageCallback) {
            (context as? CreatePageCallback)?.onStrategyChecked(strategy)
            dismiss()
        } else {
            (context as? UploadDialogHost)?.refresh()
            viewModel.addStrategyToGrid(strategy.id ?: -1, containerType)
        }
    }

    private fun editStrategy(strategyId: Int) {
        MixpanelHelper.trackScreenViewed(requireContext(), "strategy", "edit")
        TroubleshootingCompanion.openStrategyEditor(parentFragmentManager, strategyId)
        dismiss()
    }

    private fun showDeleteStrategyDialog(strategyId: Int) {
        val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(
            getString(R.string.strategies_delete_theme),
            getString(R.string.strategies_are_you_theme),
            R.string.delete,
            R.string.cancel
        )
        // Deletion happens only from the red, confirming button. Cancelling does nothing.
        dialog.onRedButtonCallback = {
            viewModel.deleteStrategy(strategyId)
        }
        dialog.show(parentFragmentManager, "")
    }

    override fun onDeleteClick(strategyId: Int, isIgStrategy: Boolean) {
        // The local function allows a method reference to be passed to checkLimitThen.
        fun delete() = showDeleteStrategyDialog(strategyId)
        if (isIgStrategy) {
            delete()
        } else {
            checkLimitThen(::delete)
        }
    }

    override fun onEditClick(strategyId: Int, isIgStrategy: Boolean) {
        if (isIgStrategy) {
            editStrategy(strategyId)
        } else {
            checkLimitThen { editStrategy(strategyId) }
        }
    }

    // Runs [function] only while the custom strategies limit has not been reached.
    private fun checkLimitThen(function: () -> Unit) {
        // If the context is not solo, solo() is called and function is not run.
        if (!requireContext().isSolo) {
            requireContext().solo()
        } else {
            val data = viewModel.data
            val limit = data.customStrategiesLimit
            // A null limit means no cap. With a limit of 5 and 5 custom strategies, the upgrade
            // dialog is shown instead.
            if (limit != null && data.customStrategiesSize >= limit) {
                showUpgradeDialog()
            } else {
                function()
            }
        }
    }

    private fun showUpgradeDialog() {
        // The dialog is hosted in childFragmentManager and gets the subscription type and limit
        // from the view model's data.
        MediaUtils.showHashtagLimitDialog(
            requireContext(),
            childFragmentManager,
            viewModel.data.subscriptionType,
            viewModel.data.customStrategiesLimit
        )
    }

    companion object {
        /** The upload sheet's placeholder option (StrategyPlaceholderClickHandler): the sheet over the account's strategies. */
        fun show(containerType: ContainerType, accountPlatform: String, parentFragmentManager: androidx.fragment.app.FragmentManager) =
            StrategyPlaceholderDialog().apply {
                // These keys must match the ones read in onViewCreated, or the defaults (empty
                // platform, POST) are used.
                arguments = androidx.core.os.bundleOf("containerType" to containerType, "platform" to accountPlatform)
            }.show(parentFragmentManager, StrategyPlaceholderDialog::class.java.simpleName)
    }

}
