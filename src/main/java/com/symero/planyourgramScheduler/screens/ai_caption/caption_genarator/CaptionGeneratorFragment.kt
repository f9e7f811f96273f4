/*
 * Hosts a two-page caption generator and reacts to events from an activity-scoped generator view
 * model and a caption history view model. When the view is created, it asks for the brand and the
 * first history page. It then binds observers that update the credit and history counters, move
 * the pager between its pages, send analytics and open credit-purchase or limit flows. A tap on
 * the history area opens the history dialog.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt.retrieveIntOrZeroOrNull
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.databinding.FragmentCaptionGeneratorBinding
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryViewModel
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import javax.inject.Inject
import org.json.JSONObject
import utils.showToast

class CaptionGeneratorFragment : ScreenFragment(R.layout.fragment_caption_generator) {
    /**
     * Both view model delegates below build through this factory, so it must be injected before
     * either of them is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the hosting activity, so fragments of that activity requesting this type through
     * the same factory share one instance and its state.
     */
    private val viewModel: CaptionGeneratorViewModel by activityViewModels { viewModelFactory }
    private val captionHistoryViewModel: CaptionHistoryViewModel by activityViewModels { viewModelFactory }
    private val binding: FragmentCaptionGeneratorBinding by viewBindingFragment(FragmentCaptionGeneratorBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Both requests run on every view creation, so coming back to this screen asks for the
        // brand and the first history page again.
        viewModel.fetchBrand()
        captionHistoryViewModel.fetchFirstPage()

        // Each emission makes the counter visible and shows the emitted value through toString.
        observeInFragment(captionHistoryViewModel.captionHistory) { count ->
            binding.tvCounter.show()
            binding.tvCounter.text = count.toString()
        }
        observeInFragment(viewModel.loading) {
            // The loading value is cast to a Pair, and only its first component is used, as the
            // credits count formatted into the credits string.
            val (credits, _) = it as Pair<*, *>
            binding.tvCaptionCredits.show()
            binding.tvCaptionCredits.text = getString(R.string.ai_caption_credits, credits)
        }
        observeInFragment(viewModel.showPaywallEvent) {
            // Only a DialogFragment found under that tag in the child manager is dismissed; if
            // none is open, this observer does nothing.
            childFragmentManager.findFragmentByTag("IndustriesDialog")?.let {
                (it as? DialogFragment)?.dismiss()
            }
        }
        observeInFragment(viewModel.selectedTone) {
            showToast(requireContext(), it.toString())
        }
        // A copy event logs the chosen industry (an empty string when none is selected) and the
        // prompt, then smoothly moves the pager to its second page.
        observeInFragment(viewModel.copyEvent) {
            val context = requireContext()
            val properties = JSONObject()
            properties.put("Choose Industry", viewModel.state.selectedIndustry?.name.orEmpty())
            properties.put("Post Description", viewModel.state.userPrompt)
            MixpanelHelper.getInstance(context).trackEvent(properties, "Generated AI Caption")
            binding.viewPagerGenerator.setCurrentItem(1, true)
        }
        // The event payload is logged as the comeback text, alongside the same industry and prompt
        // fields.
        observeInFragment(viewModel.snackbarEvent) {
            showSnackbar(R.string.success_comeback_ai_caption_text, binding.root)
            val context = requireContext()
            val properties = JSONObject()
            properties.put("Choose Industry", viewModel.state.selectedIndustry?.name.orEmpty())
            properties.put("Post Description", viewModel.state.userPrompt)
            properties.put("Come back", it)
            MixpanelHelper.getInstance(context).trackEvent(properties, "Generated Comeback")
        }
        observeInFragment(viewModel.navigateEvent) {
            binding.viewPagerGenerator.setCurrentItem(0, true)
        }
        observeInFragment(viewModel.noCreditsEvent) {
            // Non-owners get only a role toast. Owners get a flow picked by subscription category,
            // and categories other than the two below get nothing.
            if (viewModel.state.isOwner) {
                when (getSubscriptionCategory(viewModel.state.subscriptionType)) {
                    SubscriptionCategory.plann_default -> {
                        val context = requireContext()
                        val properties = JSONObject()
                        properties.put("Credits Count", viewModel.state.creditsRemaining)
                        MixpanelHelper.getInstance(context).trackEvent(properties, "Clicked Add Credits")
                        AICreditsOfferDialog().apply {
                            // Runs after a successful purchase and confirms it with a snackbar on
                            // this screen's root view.
                            onSuccessCallback = {
                                showSnackbar(R.string.success_ai_credits_purchased_toast_message, binding.root)
                            }
                        }.show(childFragmentManager, "")
                    }

                    SubscriptionCategory.linktree -> {
                        // Passes the monthly AI credit limit read from the subscription feature
                        // limitation map, together with the subscription type.
                        MediaUtils.showAiCreditsLimitDialog(
                            requireContext(),
                            binding.root,
                            false,
                            retrieveIntOrZeroOrNull(viewModel.subscriptionFeatureRepository
                                .subscriptionFeatureLimitationData
                                .map, LimitationFeatureType.ai_credits_monthly),
                            viewModel.state.subscriptionType,
                            childFragmentManager
                        )
                    }

                    else -> {}
                }
            } else {
                MediaUtils.showInvalidRoleToast(requireContext())
            }
        }

        binding.viewPagerGenerator.clipToOutline = true
        binding.viewPagerGenerator.adapter = CaptionGeneratorPagerAdapter(this)
        // Pages are switched only by the view model events
        binding.viewPagerGenerator.isUserInputEnabled = false
        // Opens the caption history as a dialog in the child fragment manager; taps are debounced
        // against this fragment's lifecycle.
        binding.layoutCaptionHistory.debouncedClicks(lifecycle = lifecycle) {
            CaptionHistoryFragment.showDialog(childFragmentManager)
        }
    }
}
