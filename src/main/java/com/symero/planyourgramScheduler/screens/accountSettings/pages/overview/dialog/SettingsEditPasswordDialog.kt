/*
 * Shows a form for setting or changing the account password, picking its mode from a boolean
 * argument. The view model is scoped to the activity, so save clicks hand the field text to it and
 * the dialog only reacts to its streams: emailState toggles the progress overlay, nameEvent puts
 * error resources on fields, and subscriptionEvent closes the dialog. A caller must supply an
 * arguments bundle, because requireArguments throws without one.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogSettingsEditPasswordBinding
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewViewModel
import javax.inject.Inject

class SettingsEditPasswordDialog : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the delegate below calls this
     * factory lazily on first access.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<SettingsOverviewViewModel> { viewModelFactory }
    private val binding by viewBindingFragment(DialogSettingsEditPasswordBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_settings_edit_password, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With true, the old-password block is shown and the update-password and new-password
        // strings are used. With false, it is hidden and the set-password strings apply.
        val hasPassword = requireArguments().getBoolean(ARG_HAS_PASSWORD, false)
        binding.blockOldPassword.isVisible = hasPassword
        binding.tvTitle.setText(
            if (hasPassword) R.string.settings_overview_update_password else R.string.settings_overview_set_password
        )
        binding.blockPassword.setTitle(
            if (hasPassword) R.string.settings_overview_new_password else R.string.settings_overview_password
        )
        binding.buttonCancel.debouncedClicks(lifecycle) { dismiss() }
        // No validation happens here; field text goes straight to the view model, and any errors
        // return through nameEvent.
        binding.buttonSave.debouncedClicks(lifecycle) {
            if (hasPassword) {
                viewModel.updatePassword(
                    binding.blockOldPassword.text,
                    binding.blockPassword.text,
                    binding.blockConfirmPassword.text
                )
            } else {
                viewModel.setPassword(
                    binding.blockPassword.text,
                    binding.blockConfirmPassword.text
                )
            }
        }
        observeInFragment(viewModel.emailState) { showLoading ->
            binding.progress.root.isVisible = showLoading
        }
        // Only non-null error resources are applied, so a null one leaves that field's earlier
        // error in place.
        observeInFragment(viewModel.nameEvent) { nameValidator ->
            nameValidator.oldPasswordErrorRes?.let { binding.blockOldPassword.setError(it) }
            nameValidator.newPasswordErrorRes?.let { binding.blockPassword.setError(it) }
            nameValidator.confirmPasswordErrorRes?.let { binding.blockConfirmPassword.setError(it) }
        }
        // The payload is ignored; any emission closes the dialog.
        observeInFragment(viewModel.subscriptionEvent) {
            dismiss()
        }
    }

    companion object {
        /**
         * Read in onViewCreated; if the key is absent, it defaults to false, which selects
         * set-password mode.
         */
        const val ARG_HAS_PASSWORD = "arg_has_password"
    }
}
