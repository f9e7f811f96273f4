/*
 * Drives the onboarding screen where a user sets a brand name, industry and team size before the
 * host activity closes. Input flows one way: clicks, dialog callbacks and text edits go into the
 * view model, which is always cast to OnboardingBrandViewModelImpl, while LiveData observers push
 * its states back into the views. Every observer is registered inside onViewCreated before the
 * closing setInitData call, so values emitted during initialisation reach the UI.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.business

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.databinding.FragmentOnboardingBrandBinding
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.team_member.BrandTeamMemberDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.ScreenFragment
import javax.inject.Inject
import utils.showToast

/**
 * Hosts only view wiring; form data and saving live in the view model, which survives view
 * recreation.
 */
class OnboardingBrandFragment : ScreenFragment(R.layout.fragment_onboarding_brand) {

    private val binding by viewBinding(FragmentOnboardingBrandBinding::bind)
    /**
     * The lazy delegate reads viewModelFactory on first access in onViewCreated, so injection must
     * have set the factory by then.
     */
    private val viewModel: BusinessViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The first team size is tracked, stored and shown before any user choice, so Continue
            // always has a team size to save; a size the view model already holds (the view
            // recreated) is kept.
            if ((viewModel as OnboardingBrandViewModelImpl).formData.selectedTeamMembers.isEmpty()) {
                val selectedTeamMember = getString(R.string.brand_team_member_1)
                MixpanelHelper.trackTeamSizeSet(requireContext(), selectedTeamMember)
                (viewModel as OnboardingBrandViewModelImpl).updateCompanyData(selectedTeamMember)
                (viewModel as OnboardingBrandViewModelImpl).setSaveState(selectedTeamMember)
            }
            // Continue only asks the view model to save; leaving the screen happens through the
            // navigation observer below.
            buttonContinue.debouncedClicks(lifecycle) {
                (viewModel as OnboardingBrandViewModelImpl).updateBrand()

            }

            viewIndustry.setOnClick(lifecycle) {
                // The dialog receives the current industry and business id, so it can reopen with
                // the previous choice.
                BrandIndustriesDialog.newInstance(
                    (viewModel as OnboardingBrandViewModelImpl).formData.selectedIndustry,
                    (viewModel as OnboardingBrandViewModelImpl).formData.businessId
                ).apply {
                    // The picked industry is tracked, stored and passed to setTeamMembers, whose
                    // teamMembersState is what the industry row displays.
                    onSelectIndustry = {
                        MixpanelHelper.trackIndustrySet(this@OnboardingBrandFragment.requireContext(), it)
                        (this@OnboardingBrandFragment.viewModel as OnboardingBrandViewModelImpl).updateCompanyData(it)
                        (this@OnboardingBrandFragment.viewModel as OnboardingBrandViewModelImpl).setTeamMembers(it)
                    }

                }.show(childFragmentManager, "")
            }

            viewPeople.setOnClick(lifecycle) {
                BrandTeamMemberDialog().apply {
                    // The current team size goes in under "selected_arg", so the dialog opens with
                    // that choice marked.
                    arguments = bundleOf("selected_arg" to (viewModel as OnboardingBrandViewModelImpl).formData.selectedTeamMembers)
                    // Repeats the default steps at the top, so a picked size replaces the default
                    // in both the stored data and saveState.
                    onSelect = { selectedTeamMember ->
                        MixpanelHelper.trackTeamSizeSet(this@OnboardingBrandFragment.requireContext(), selectedTeamMember)
                        (viewModel as OnboardingBrandViewModelImpl).updateCompanyData(selectedTeamMember)
                        (viewModel as OnboardingBrandViewModelImpl).setSaveState(selectedTeamMember)
                    }
                }.show(childFragmentManager, "")
            }

            // Every text change stores the trimmed text, so the view model always holds the latest
            // name without any extra save step.
            etBrandName.addTextChangedListener {
                (viewModel as OnboardingBrandViewModelImpl).saveBrandName(it?.trim().toString())
            }

            observeNonNullInFragment(viewModel.userLiveData) {
                // With no first name the hint keeps its layout value.
                it.firstName?.let { name ->
                    binding.etBrandName.hint =
                        getString(R.string.name_brand_placeholder, name)
                }
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).onNameFieldFocusChanged()) {
                // A null message is shown as an empty toast rather than skipped.
                showToast(requireContext(), it.orEmpty())
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).validation()) {
                // When the result carries a name error resource, the label is shown with that text
                // and the field gets the error background.
                it?.nameErrorRes?.let { error ->
                        binding.tvErrorBrand.show()
                        binding.tvErrorBrand.setText(error)
                        binding.etBrandName.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_error)
                }
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).error()) {
                // The emitted boolean sets the progress overlay's visibility.
                binding.progress.root.isVisible = it
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).navigation()) {
                // Any emission finishes the host activity; the value is ignored.
                requireActivity().finish()
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).saveState) {
                binding.viewPeople.setValue(it)
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).teamMembersState) {
                binding.viewIndustry.setValue(it)
            }

            observeInFragment((viewModel as OnboardingBrandViewModelImpl).brandSettingsConfirmedEvent) {
                // Runs on each confirmation event, passing the fixed label string shown.
                MixpanelHelper.setPushToken(
                    requireContext(),
                    "Onboarding - Skipped Industry Selection"
                )
            }

            (viewModel as OnboardingBrandViewModelImpl).setInitData()
        }
    }


    companion object {
        /**
         * Takes no arguments; the screen starts from view model state alone.
         */
        fun newInstance() = OnboardingBrandFragment()
    }

}
