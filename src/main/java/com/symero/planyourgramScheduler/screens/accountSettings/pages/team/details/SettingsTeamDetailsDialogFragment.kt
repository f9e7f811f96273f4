/*
 * Shows one team member's details in a full-screen dialog: name, email, a list of brand access
 * rows and a remove-member action. The fragment reads the business and member ids from its
 * arguments and passes them to TeamDetailsViewModel. Each stream the view model exposes is
 * rendered into the binding. Removing the member, editing a brand role or removing brand access
 * opens a confirmation or role dialog, and that dialog's callback calls back into the view model.
 * The adapter reports row actions through the SettingsMemberView methods this class implements,
 * and newInstance sets the arguments and the removal callback.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.databinding.FragmentDialogSettingsMemberDetailsBinding
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.role.BrandRoleDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.utils.MediaUtils
import base.BaseFragment
import dialogs.setupFullScreen
import insets.getNavigationBarHeight
import insets.getStatusBarHeight
import teamsettings.SettingsMemberAdapter
import teamsettings.SettingsMemberView
import teamsettings.SpacingItemDecoration
import toast.ToastUtils

class SettingsTeamDetailsDialogFragment : BaseFragment(), SettingsMemberView {

    private val binding by viewBinding(FragmentDialogSettingsMemberDetailsBinding::bind)
    /**
     * Must be assigned before viewModel is first read, because the lazy viewModels delegate calls
     * this factory on first access, in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<TeamDetailsViewModel>(factoryProducer = { viewModelFactory })
    /**
     * Defaults to a no-op, so a close event without an assigned callback only dismisses the
     * dialog.
     */
    var removeMemberCallback: (String) -> Unit = {}
    /**
     * The adapter gets this fragment as its SettingsMemberView, so row actions come back to
     * onEditRole, onRemoveAccessFromBrand and showOwnerLimitationDialog.
     */
    private val adapter = SettingsMemberAdapter(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return android.app.Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation).apply {
            setupFullScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_settings_member_details, container, false)


    /**
     * Observers are attached before subscribeData, so results of the subscription are observed
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        setupView()
        // A missing argument falls back to -1 for that id.
        viewModel.subscribeData(
            requireArguments().getInt("arg_business_id", -1),
            requireArguments().getInt("member_id", -1)
        )
        // Keep the content clear of the status and navigation bars
        val container = binding.container
        container.setPadding(
            container.paddingLeft,
            getStatusBarHeight(resources),
            container.paddingRight,
            getNavigationBarHeight(resources)
        )
    }

    private fun observe() {
        with(viewModel) {
            // The cast assumes headerData emits a TeamMemberHeader.
            observeInFragment(headerData()) {
                it as TeamMemberHeader
                binding.tvMember.text = it.fullName
                // A null email hides the field. An empty string still shows it.
                binding.tvEmail.isVisible = it.email != null
                binding.tvEmail.text = it.email
            }
            // A true value shows the remove-member action and false hides it.
            observeInFragment(langAndOrCompanySetting()) {
                binding.tvRemoveMember.isVisible = it as Boolean
            }
            observeInFragment(navigationEvents()) {
                binding.progress.root.isVisible = it as Boolean
            }
            // The name is read from tvMember before dismiss, so the callback receives whatever
            // name the header last showed.
            observeInFragment(closeEvents()) {
                removeMemberCallback.invoke(binding.tvMember.text.toString())
                dismiss()
            }
            // Any error string, including null, is passed straight to the toast helper.
            observeInFragment(errorEvents()) {
                ToastUtils.showToast(requireContext(), it as String?)
            }
            // Both snackbars below insert the currently shown member name into their string
            // resource.
            observeInFragment(brandEvents()) {
                binding.root.showSnackbar(
                    text = getString(
                        R.string.success_settings_invited_to_brand,
                        binding.tvMember.text
                    )
                )
            }
            observeInFragment(roleEvents()) {
                binding.root.showSnackbar(
                    text = getString(
                        R.string.success_settings_removed_from_brand,
                        binding.tvMember.text
                    )
                )
            }
            // The list is sent to the adapter's submitList, which replaces the shown brand rows.
            observeInFragment(rensaLix()) {
                adapter.submitList(it as List<*>)
            }
        }
    }


    /**
     * The item decoration is added each time this runs. It is only called once, from
     * onViewCreated.
     */
    private fun setupView() = with(binding) {
        rvBrands.adapter = adapter
        rvBrands.addItemDecoration(SpacingItemDecoration())
        // debouncedClicks is tied to the view lifecycle, so repeated taps within its window open
        // only one confirmation.
        tvRemoveMember.debouncedClicks(lifecycle) {
            RegularWarningBottomTwoOptionsDialog.newInstance(
                title = getString(R.string.settings_team_remove_member_upper),
                description = getString(
                    R.string.settings_team_remove_member_subtitle,
                    tvMember.text
                ), button1TextRes = R.string.settings_team_remove,
                button2TextRes = R.string.cancel
            ).apply {
                // The member is removed from the workspace only after the red button is pressed.
                // Cancel does nothing.
                onRedButtonCallback = { viewModel.removeUserFromWorkspace() }
            }.show(childFragmentManager, "")
        }
        ivBack.debouncedClicks(lifecycle) {
            dismiss()
        }
    }

    /**
     * The current role is passed under "selected_role_arg" so the dialog can preselect it. brandId
     * and addAccess are captured for the call made after the user picks a role.
     */
    override fun onEditRole(brandId: Int, role: String, addAccess: Boolean) {
        BrandRoleDialog().apply {
            arguments = bundleOf("selected_role_arg" to role)
            onSelectRole = {
                viewModel.editBrandRole(brandId, it, addAccess)
            }
        }.show(childFragmentManager, "")
    }

    override fun onRemoveAccessFromBrand(brandId: Int) {
        RegularWarningBottomTwoOptionsDialog.newInstance(
            title = getString(R.string.settings_team_remove_access),
            description = getString(
                R.string.settings_team_remove_access_subtitle,
                binding.tvMember.text
            ), button1TextRes = R.string.settings_team_remove,
            button2TextRes = R.string.cancel
        ).apply {
            // Access is removed only for the brand id of the row that asked.
            onRedButtonCallback = { viewModel.removeRensaLix(brandId) }
        }.show(childFragmentManager, "")
    }

    override fun showOwnerLimitationDialog() {
        // When canEditRole is true, the owner-limitation explanation is shown. Otherwise a generic
        // invalid-role toast appears instead.
        if (viewModel.canEditRole()) {
            RegularBottomOneButtonDialog.newInstance(
                title = getString(R.string.oops_warn),
                icon = R.drawable.ic_dialog_bottom_warning_red,
                subtitle = getString(R.string.settings_owner_limitation),
                grayButtonText = R.string.ok
            ).show(childFragmentManager, "")
        } else {
            MediaUtils.showInvalidRoleToast(requireContext())
        }
    }

    companion object {

        /**
         * The argument keys here must match the keys read in onViewCreated. For example,
         * newInstance(7, 3, cb) makes subscribeData receive business 3 and member 7.
         */
        fun newInstance(
            userId: Int,
            businessId: Int,
            removeMemberCallback: (String) -> Unit

        ): SettingsTeamDetailsDialogFragment {
            return SettingsTeamDetailsDialogFragment().apply {
                this.removeMemberCallback = removeMemberCallback
                arguments = bundleOf("member_id" to userId, "arg_business_id" to businessId)
            }
        }

    }

}
