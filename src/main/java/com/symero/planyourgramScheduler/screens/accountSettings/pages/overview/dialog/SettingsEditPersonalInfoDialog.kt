/*
 * Shows an editable name and email, filled from the arguments that show() puts in the bundle, and
 * sends edits to the activity-scoped SettingsOverviewViewModel. Save only asks the view model to
 * update; the dialog then reacts to its streams by toggling a progress overlay, marking field
 * errors, toasting messages and closing when subscriptionEvent fires.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogSettingsEditPersonalInfoBinding
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewViewModel
import com.symero.planyourgramScheduler.screens.login.SignedType
import javax.inject.Inject
import utils.showToast

class SettingsEditPersonalInfoDialog : BaseFragment() {

    companion object {
        /**
         * Bundle keys written by show() and read back in onViewCreated.
         */
        private const val ARG_NAME = "arg_name"
        private const val ARG_EMAIL = "arg_email"

        /** Opens the dialog with the name and email shown in its fields. */
        fun show(username: String, email: String, fm: FragmentManager) {
            SettingsEditPersonalInfoDialog().apply {
                arguments = bundleOf(ARG_NAME to username, ARG_EMAIL to email)
            }.show(fm, "")
        }
    }

    /**
     * Must be injected before viewModel is first read, since the activityViewModels delegate
     * resolves lazily through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the instance is shared with other fragments of that activity
     * that request the same type.
     */
    private val viewModel: SettingsOverviewViewModel by activityViewModels { viewModelFactory }

    private val binding: DialogSettingsEditPersonalInfoBinding by viewBindingFragment(DialogSettingsEditPersonalInfoBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_settings_edit_personal_info, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // requireArguments() throws without a bundle; a missing key falls back to an empty
            // field.
            blockName.setValue(requireArguments().getString(ARG_NAME, ""))
            blockEmail.setValue(requireArguments().getString(ARG_EMAIL, ""))

            // E-mail editing is disabled for Linktree sign-ins
            blockEmail.setEnabledEdit(!SignedType.isLinktree(viewModel.signInType))
            buttonCancel.debouncedClicks(lifecycle) { dismiss() }
            buttonSave.debouncedClicks(lifecycle) {
                // Saving does not dismiss; the dialog stays open until the view model reports
                // back.
                viewModel.updateUserNameAndEmail(blockName.getText(), blockEmail.getText())
            }
        }

        with(viewModel) {
            // While emailState is true, the progress overlay covers the form.
            observeInFragment(emailState) { isLoading ->
                binding.progress.root.isVisible = isLoading
            }

            observeInFragment(emailEvent) { fieldErrors ->
                fieldErrors.nameErrorRes?.let { binding.blockName.setError(it) }
                fieldErrors.emailErrorRes?.let { binding.blockEmail.setError(it) }
            }

            observeInFragment(passwordEvent) {
                showToast(requireContext(), it)
            }

            observeInFragment(subscriptionEvent) {
                // Apart from Cancel, this is the only place the dialog closes itself.
                dismiss()
            }
        }
    }

}
