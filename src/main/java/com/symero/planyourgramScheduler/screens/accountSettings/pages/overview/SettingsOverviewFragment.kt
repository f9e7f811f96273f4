/*
 * Shows the account settings overview: plan name, allowed brands and members, username, email, a
 * masked password, and entry points for viewing plans or editing personal info and password. It
 * observes several states and events from an activity-scoped view model and writes each value into
 * the bound view blocks. The edit click handlers call lambdas that are rebuilt on every emission,
 * so dialogs open with the latest values. Account data is requested only after every observer is
 * registered.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt
import app.databinding.FragmentSettingsOverviewBinding
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.utils.MediaUtils
import javax.inject.Inject
import utils.showToast

class SettingsOverviewFragment :
    ScreenFragment(R.layout.fragment_settings_overview) {

    private val binding by viewBindingFragment(FragmentSettingsOverviewBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same view model instance is shared with other fragments of
     * that activity; the injected factory must be set before this is first read in onViewCreated.
     */
    private val viewModel by activityViewModels<SettingsOverviewViewModel> { viewModelFactory }

    /**
     * Stays a no-op until the sign-in state first emits, so tapping edit before then does nothing.
     */
    private var updateUserInfoAction: () -> Unit = {}

    /**
     * Stays a no-op until the subscription state first emits.
     */
    private var updatePasswordAction: () -> Unit = {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.userState) {
            binding.blockPlan.setValue(it.planName)
            binding.blockAllowedBrands.setValue(it.allowedBrands.toString())
            binding.blockAllowedMembers.setValue(it.allowedMembers.toString())
        }

        observeInFragment(viewModel.getSignInState()) {
            with(binding) {
                blockUserName.setValue(it.username)
                blockUserEmail.setValue(it.email)
            }

            // Captures the username and email of this emission so the dialog opens prefilled with
            // the newest values.
            updateUserInfoAction = {
                SettingsEditPersonalInfoDialog.show(
                    username = it.username,
                    email = it.email,
                    fm = childFragmentManager,
                )
            }
        }
        observeInFragment(viewModel.getSubscriptionState()) {
            val hasPassword = it
            with(binding) {
                tvEditPassword.setText(if (hasPassword) R.string.settings_overview_update_password else R.string.settings_overview_set_password)
            }

            updatePasswordAction = {
                SettingsEditPasswordDialog().apply {
                    // The flag travels in the arguments bundle, so it survives recreation of the
                    // dialog.
                    arguments = bundleOf("arg_has_password" to hasPassword)
                }.show(childFragmentManager, "")
            }
        }
        observeInFragment(viewModel.nameState) {
            // Mask the password with one bullet per character
            val builder = StringBuilder("")
            // One bullet per character of the emitted value, so "abc" becomes "•••" and only the
            // length is revealed.
            for (char in it) builder.append("•")
            binding.blockUserPassword.setValue(builder.toString())
        }

        observeInFragment(viewModel.passwordState) {
            showToast(requireContext(), it)
        }
        observeInFragment(viewModel.errorEvent) {
            showSnackbar(message = it, view = binding.root)
        }

        with(binding) {
            tvViewPlans.debouncedClicks(lifecycle) {
                // The subscription type maps to a category: plann_default opens the plans screen,
                // linktree shows an upgrade dialog tagged with a source string, and any other
                // category ignores the tap.
                when (GetSubscriptionCategoryKt.getSubscriptionCategory(viewModel.getSubscriptionType())) {
                    SubscriptionCategory.plann_default -> {
                        PlansActivity.start(requireContext())
                    }
                    SubscriptionCategory.linktree -> {
                        MediaUtils.showLinktreeUpgradeDialog(requireContext(), "settings-current-plan", childFragmentManager)
                    }
                    else -> Unit
                }
            }

            // The property is read at click time rather than captured here, so each tap runs the
            // most recently assigned action.
            tvEditPersonalInfo.debouncedClicks(lifecycle) { updateUserInfoAction.invoke() }
            tvEditPassword.debouncedClicks(lifecycle) { updatePasswordAction.invoke() }
        }

        // Called last so the observers above are already attached when the loaded data is
        // published.
        viewModel.loadAccountData()
    }

    companion object {
    }
}
