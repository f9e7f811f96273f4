/*
 * Lets the user pick an industry for a personal brand during onboarding, then save it or skip the
 * step. On view creation it resets the form state in the view model, wires the continue, skip and
 * industry-picker clicks, and observes the view model for errors, validation, loading, success and
 * the chosen industry name. The view model is scoped to the host activity, so its form state is
 * the same instance any other fragment of that activity obtains.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.personal

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.databinding.FragmentOnboardingBrandIndustryBinding
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.ScreenFragment
import utils.showToast

class OnboardingPersonalBrandIndustryFragment : ScreenFragment(R.layout.fragment_onboarding_brand_industry) {

    /**
     * Must be assigned before viewModel is first read, because the activityViewModels delegate
     * builds the view model through it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<PersonalViewModel> { viewModelFactory }

    private val binding by viewBinding { FragmentOnboardingBrandIndustryBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel as OnboardingPersonalBrandViewModelImpl) {
            // Keeps the first four form fields and replaces the team-member value with a string
            // resource, so every view creation resets that value.
            brandState = PersonalFormData(brandState.businessId, brandState.brandId, brandState.brandName, brandState.selectedIndustry, getString(R.string.brand_team_member_1))

            binding.buttonContinue.debouncedClicks(lifecycle) {
                updateBrand()
            }
            binding.buttonSkip.debouncedClicks(lifecycle) {
                skipChoosingIndustry()
            }
            binding.viewIndustry.setOnClick(lifecycle) {

                childFragmentManager.run {
                    BrandIndustriesDialog.newInstance(brandState.selectedIndustry, null).apply {
                        // Stores the picked industry as an id-to-name pair while keeping the other
                        // fields, then pushes the name to brandLiveData for display.
                        onSelectIndustry = { industry: BrandIndustryDataModel.Data ->
                            MixpanelHelper.trackIndustrySet(this@OnboardingPersonalBrandIndustryFragment.requireContext(), industry)
                            brandState = PersonalFormData(brandState.businessId, brandState.brandId, brandState.brandName,
                                industry.id to industry.name, brandState.selectedTeamMembers)
                            brandLiveData.value = industry.name
                        }
                    }.show(this, "")
                }
            }

            observeInFragment(errorMessage) {
                showToast(requireContext(), it)
            }

            observeInFragment(validationResult) {
                // Marks the picker only when validation reports an industry error.
                it.industryErrorRes?.let {
                    binding.viewIndustry.setError(it)
                }
            }

            observeInFragment(loading) {
                binding.progress.root.isVisible = it
            }

            // A successful update finishes the host activity.
            observeInFragment(updateSuccess) {
                requireActivity().finish()
            }

            observeInFragment(brandLiveData) {
                binding.viewIndustry.setValue(it)
            }

            observeInFragment(skipIndustryEvent) {
                // Reports the skip to Mixpanel under a fixed label.
                MixpanelHelper.setPushToken(requireContext(), "Onboarding - Skipped Industry Selection")
            }

        }
    }

    companion object
}
