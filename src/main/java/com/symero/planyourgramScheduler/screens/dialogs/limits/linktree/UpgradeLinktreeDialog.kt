/*
 * Shows an upgrade prompt for a limited feature and sends the user to a billing page for the next
 * plan. Arguments supply the title, subtitle, feature name, business id and two skip flags. After
 * the view is wired, the view model is asked for user data for the given business id. Each plan
 * emission from the view model fills the plan labels. The buy handler picks the plan from the view
 * model's current subscription type at the moment of the click.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.linktree

import android.animation.LayoutTransition
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.openLink
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import app.databinding.DialogLinktreeUpgradeBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils

@Suppress("ktlint:standard:max-line-length")
class UpgradeLinktreeDialog : BaseFragment() {
    companion object : TroubleshootingHelper()

    /**
     * Must be assigned before onViewCreated runs, because the view model is first read there to
     * observe its live data; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<LinktreeLimitsViewModel> { viewModelFactory }
    private val binding by viewBinding(DialogLinktreeUpgradeBinding::bind)
    /**
     * Runs on every dismissal, whether from the close icon, the continue button, a successful buy
     * click or the dialog being cancelled.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_linktree_upgrade, container, false)

    override fun onStart() {
        // Dialog styling is applied before the superclass starts the fragment.
        styleDialog()
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the superclass finishes the dismissal.
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.text = requireArguments().getString("title_res")
            tvSubtitle.text = requireArguments().getString("subtitle_res")
            // Lets the root animate its size when the plan texts change after data arrives.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            ivClose.debouncedClicks(lifecycle) { dismiss() }
            tvContinueCurrentPlan.debouncedClicks(lifecycle) { dismiss() }
            buttonBuy.debouncedClicks(lifecycle) {
                // Read at click time, so a click before any data arrives uses whatever type the
                // view model holds then.
                val subscriptionType = viewModel.subscriptionType
                // Next plan to offer, honouring the skip flags from the arguments
                val nextPlan =
                    if (requireArguments().getBoolean("skip_pro")) SubscriptionType.linktree_premium
                    else {
                        // Example: a linktree_free user with skip_starter true and skip_pro false
                        // is offered linktree_pro. With both flags false, free maps to starter,
                        // starter maps to pro, and any other type, premium included, maps to
                        // premium.
                        if (subscriptionType == SubscriptionType.linktree_free && requireArguments().getBoolean("skip_starter")) SubscriptionType.linktree_pro
                        else {
                            if (subscriptionType == SubscriptionType.linktree_free) SubscriptionType.linktree_starter
                            else {
                                if (subscriptionType == SubscriptionType.linktree_starter) SubscriptionType.linktree_pro
                                else SubscriptionType.linktree_premium
                            }
                        }
                    }
                // The tracking call runs even when the link is not opened below.
                MixpanelHelper.trackLinktreeUpgradeClicked(
                    requireContext(),
                    subscriptionType,
                    nextPlan
                )
                // The billing link opens only after the view model reports it is initialized;
                // otherwise a toast is shown and the dialog stays open.
                if (viewModel.initialized) {
                    requireContext().openLink(
                        getString(
                            R.string.link_linktree_billing,
                            requireArguments().getString("arg_feature_name")?.replace(" ", "_")
                                ?: "billing",
                        ),
                    )
                    dismiss()
                } else MediaUtils.showInvalidRoleToast(requireContext())
            }
        }
        observeInFragment(viewModel.subscriptionLiveDataPublic) { subscriptionType ->
            val currentPlan = when {
                // Any type not matched here, including linktree_free, shows the free label.
                subscriptionType == SubscriptionType.linktree_starter -> R.string.linktree_dialog_limitation_starter
                subscriptionType == SubscriptionType.linktree_pro -> R.string.linktree_dialog_limitation_pro
                subscriptionType == SubscriptionType.linktree_premium -> R.string.linktree_dialog_limitation_premium
                else -> R.string.linktree_dialog_limitation_free
            }
            // Plan to unlock, chosen the same way as the plan offered on purchase
            val title =
                if (requireArguments().getBoolean("skip_pro")) R.string.linktree_dialog_limitation_premium
                else {
                    // This mirrors the buy handler's chain so the displayed target plan matches
                    // the one tracked on purchase; a change to one chain must be copied to the
                    // other.
                    if (subscriptionType == SubscriptionType.linktree_free && requireArguments().getBoolean("skip_starter")) R.string.linktree_dialog_limitation_pro
                    else {
                        if (subscriptionType == SubscriptionType.linktree_free) R.string.linktree_dialog_limitation_starter
                        else {
                            if (subscriptionType == SubscriptionType.linktree_starter) R.string.linktree_dialog_limitation_pro
                            else R.string.linktree_dialog_limitation_premium
                        }
                    }
                }
            binding.tvUnlockPlann.text = getString(
                R.string.linktree_dialog_limitation_unlock,
                getString(title)
            )
            binding.tvPlan.setText(title)
            binding.tvContinueCurrentPlan.text =
                getString(R.string.linktree_dialog_continue_with_plan, getString(currentPlan))
        }

        // Called after the observer is registered. A missing business_id makes getInt return 0.
        viewModel.getUserData(requireArguments().getInt("business_id"))
    }
}
