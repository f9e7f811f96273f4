/*
 * Shows the onboarding role choices in a list and turns a tap into a move to the next screen. A
 * tap reaches the view model through onRoleSelected. The choice comes back through selectedRole,
 * is resolved with getString and is passed to setBusinessRole, which emits navigationEvent. On
 * that event the fragment logs the role to Mixpanel and, depending on the is_business argument,
 * replaces itself with the business brand screen or the personal brand name screen. Role items
 * flow one way, from roleItems into the adapter.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.databinding.FragmentOnboardingRoleBinding
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandNameFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject
import org.json.JSONObject
import markers.Marker
import app.onboarding2.OnRoleSelectedListener
import app.onboarding2.RoleOnboardingAdapter
import app.onboarding2.SpacingItemDecoration

class OnboardingRoleFragment : ScreenFragment(R.layout.fragment_onboarding_role), OnRoleSelectedListener {

    companion object {
        /**
         * This argument is read only when the navigation event fires; a missing value leads to the
         * personal brand branch.
         */
        const val KEY_IS_BUSINESS: String = "is_business"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: OnboardingRoleViewModel by viewModels { viewModelFactory }
    private val binding by viewBindingFragment { view ->
        FragmentOnboardingRoleBinding.bind(view)
    }
    /**
     * The adapter is built when the fragment is constructed, with the fragment as its listener, so
     * taps land in onRoleSelected; it is attached to the list in onViewCreated.
     */
    private val adapter = RoleOnboardingAdapter(this@OnboardingRoleFragment)

    override fun onRoleSelected(position: Int) {
        viewModel.selectRole(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        val spacingItemDecoration = SpacingItemDecoration()
        binding.recyclerView.addItemDecoration(spacingItemDecoration)

        // The emitted value is passed to getString, so it must be a string resource id; the
        // resolved text is what gets stored and tracked as the role.
        observeInFragment(viewModel.selectedRole) { position: Int ->
            viewModel.setBusinessRole(getString(position))
        }
        observeInFragment(viewModel.roleItems) { items -> adapter.submitList(items) }
        observeInFragment(viewModel.navigationEvent) { role ->

            // Track role selection with Mixpanel
            val mixpanel = MixpanelHelper.getMixpanelInstance(requireContext())
            val roleObj = JSONObject().apply {
                put("Role", role)
            }
            mixpanel.track(roleObj, "Onboarding - Role Chosen")

            // requireArguments throws if the fragment was created without a bundle; a bundle that
            // lacks the key falls back to the personal flow.
            val isBusiness: Boolean = requireArguments().getBoolean(KEY_IS_BUSINESS, false)

            (requireActivity() as? Marker)?.let { navigator ->
                val onboardingActivity = navigator as OnboardingActivity
                // Navigation happens only when the host activity is a Marker; otherwise the role
                // is tracked but the screen stays as it is.
                if (isBusiness) {
                    MixpanelHelper.trackScreenViewed(onboardingActivity, "onboarding", "business_brand_info")
                    onboardingActivity.replaceFragment(OnboardingBrandFragment.newInstance())
                } else {
                    MixpanelHelper.trackScreenViewed(onboardingActivity, "onboarding", "personal_brand_name")
                    onboardingActivity.replaceFragment(OnboardingPersonalBrandNameFragment.newInstance())
                }
            }
        }
    }
}
