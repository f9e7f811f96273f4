/*
 * Shows the onboarding goal choices in a list and moves on to role selection once a goal is
 * picked. A tap on a row sends its position to the view model. The view model then emits a
 * selected goal through selectedPosition. The observer for that value maps it to business or
 * personal, records analytics and replaces this fragment with the role screen. The title is filled
 * from the name the view model emits.
 */
package com.symero.planyourgramScheduler.screens.onboarding.goal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.databinding.FragmentOnboardingGoalBinding
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject
import app.onboarding2.OnRoleSelectedListener
import app.onboarding2.RoleOnboardingAdapter
import app.onboarding2.SpacingItemDecoration
import javax.inject.Inject
import base.ScreenFragment

class OnboardingGoalFragment : ScreenFragment(R.layout.fragment_onboarding_goal),
    OnRoleSelectedListener {

    /**
     * This must be injected before viewModel is first read, because the delegate calls the factory
     * lambda only on that first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OnboardingGoalViewModel by viewModels { viewModelFactory }

    private val binding by viewBindingFragment(FragmentOnboardingGoalBinding::bind)

    /**
     * The fragment is the adapter's listener, so row taps come back through onRoleSelected.
     */
    private val adapter = RoleOnboardingAdapter(this)

    override fun onRoleSelected(position: Int) {
        viewModel.selectGoal(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvRoles.adapter = adapter
        val itemDecoration = SpacingItemDecoration()
        binding.rvRoles.addItemDecoration(itemDecoration)

        observeInFragment(viewModel.selectedPosition) { goalType ->
            // The selected goal is identified by its title string resource.
            val isBusiness = goalType == R.string.onboarding_goal_item_business_title
            // With the safe calls, the user property is skipped when no mixpanel instance exists,
            // but the event below is still tracked.
            MixpanelHelper.getMixpanelInstance(requireContext()).mixpanel?.people?.set("Onboarding Use Case", if (isBusiness) "Business" else "Personal")
            val json = JSONObject().apply { put("Type", if (isBusiness) "Business" else "Personal") }
            MixpanelHelper.getMixpanelInstance(requireContext()).track(json, "Onboarding - Account Type Chosen")

            (requireActivity() as? OnboardingActivity)?.let { activity ->
                MixpanelHelper.trackScreenViewed(activity, "onboarding", if(isBusiness) "business_role_selection" else "personal_role_selection")
                // Navigation happens only when the host is an OnboardingActivity; otherwise only
                // the analytics are recorded.
                val fragment = OnboardingRoleFragment()
                // The choice travels to the role screen as a boolean under "is_business".
                fragment.arguments = bundleOf("is_business" to isBusiness)
                activity.replaceFragment(fragment)
            }
        }
        observeInFragment(viewModel.goalItems) { result -> adapter.submitList(result) }
        observeInFragment(viewModel.continueEvent) {
            // The name fills the title's format argument, and it may be empty.
            binding.tvTitle.text = getString(R.string.onboarding_goal_title, it)
        }
    }

    companion object
}
