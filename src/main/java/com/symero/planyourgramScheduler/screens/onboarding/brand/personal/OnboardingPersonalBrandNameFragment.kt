/*
 * Runs the name step of personal-brand onboarding. It fills the name field from the user's first
 * name and sends every edit to the view model for validation. It shows an error message and error
 * background when validation returns one. When the view model signals navigation, it logs a screen
 * view and replaces itself with the industry step. The view model belongs to the activity, and
 * every call beyond userLiveData goes through a cast to OnboardingPersonalBrandViewModelImpl.
 * setInitData is called only after all observers are registered.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.personal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.databinding.FragmentOnboardingBrandNameBinding
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.ScreenFragment
import javax.inject.Inject

class OnboardingPersonalBrandNameFragment: ScreenFragment(R.layout.fragment_onboarding_brand_name) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Shared with the activity's other fragments. viewModelFactory must be injected before this is
     * first read in onViewCreated.
     */
    private val viewModel: PersonalViewModel by activityViewModels{viewModelFactory}
    private val binding: FragmentOnboardingBrandNameBinding by viewBindingFragment(FragmentOnboardingBrandNameBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue only calls setBrandName, and moving on waits for navigateNext.
        binding.buttonContinue.debouncedClicks(lifecycle) {
            (viewModel as OnboardingPersonalBrandViewModelImpl).setBrandName()
        }

        binding.etBrandName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Also runs for the setText done by the userLiveData observer, so the filled-in name
            // is validated too.
            override fun afterTextChanged(text: Editable?) {
                (viewModel as OnboardingPersonalBrandViewModelImpl).setNameValid(text.toString())
            }
        })

        observeNonNullInFragment(viewModel.userLiveData) { userData ->
            binding.etBrandName.setText(userData.firstName ?: "")
        }

        observeInFragment((viewModel as OnboardingPersonalBrandViewModelImpl).validationResult) { errorFieldData ->
            errorFieldData.nameErrorRes?.let { res ->
                binding.tvErrorBrand.show()
                // A result with no nameErrorRes leaves an earlier error text and background
                // unchanged.
                binding.tvErrorBrand.setText(res)
                binding.etBrandName.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_error)
            }
        }

        observeInFragment((viewModel as OnboardingPersonalBrandViewModelImpl).navigateNext) {
            (requireContext() as? OnboardingActivity)?.let { onboardingActivity ->
                MixpanelHelper.trackScreenViewed(onboardingActivity, "onboarding", "personal_industry_selection")
                onboardingActivity.replaceFragment(OnboardingPersonalBrandIndustryFragment())
            }
        }
        (viewModel as OnboardingPersonalBrandViewModelImpl).setInitData()
    }

    companion object {
        fun newInstance(): OnboardingPersonalBrandNameFragment = OnboardingPersonalBrandNameFragment()
    }
}
