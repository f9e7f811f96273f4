/*
 * A dismissible prompt that offers to generate AI post ideas, styled through styleDialog and
 * driven by callbacks the host assigns before showing it. Button clicks are debounced: generate
 * goes through the view model's credit check, and the other two buttons close the prompt. The view
 * model's upgrade-prompt and credits streams both lead into showAddCredits, which picks a purchase
 * flow by subscription category. A boolean argument chooses whether the don't-show-again button or
 * the credits label is visible.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.AICreditsViewModel
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.showCreditsRemaining
import com.symero.planyourgramScheduler.utils.MediaUtils
import databinding.DialogBottomAiPostIdeasBinding
import javax.inject.Inject

class AIPostIdeasDialog : BaseFragment() {

    /**
     * Bound lazily to the view inflated in onCreateView, so it is usable only from onViewCreated
     * onward.
     */
    private val binding by viewBindingFragment(DialogBottomAiPostIdeasBinding::bind)

    /**
     * Must be injected before viewModel is first read, which happens when the observers are
     * registered in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily by this fragment's viewModels delegate on first access, using the injected
     * factory.
     */
    private val viewModel by viewModels<AICreditsViewModel> { viewModelFactory }

    /**
     * Plain fields with no-op defaults, so a callback left unset does nothing and a recreated
     * instance starts with the defaults again.
     */
    var onGeneratePostIdeaCallback: () -> Unit = { }
    var onDontShowMeAgain: () -> Unit = { }
    var onSuccessPurchaseResult: () -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bottom_ai_post_ideas, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Debouncing is tied to the view lifecycle, so rapid taps do not ask for ideas more than
        // once.
        binding.buttonGenerate.debouncedClicks(lifecycle) { showBubbleGeneratePostIdeaDialog() }

        binding.buttonDontShowAgain.debouncedClicks(lifecycle) {
            // The event is logged before the host callback runs and before the prompt closes.
            MixpanelHelper.setPushToken(requireContext(), "AI Ideas Prompt Modal – Don’t Show Again")
            onDontShowMeAgain()
            dismiss()
        }

        binding.buttonCancel.debouncedClicks(lifecycle) {
            dismiss()
        }

        observeInFragment(viewModel.upgradePrompt) {
            showAddCredits()
        }

        // The credits value is destructured into an amount and a visibility flag, and tapping the
        // label logs an event and opens the same flow as an upgrade prompt.
        observeInFragment(viewModel.credits) { (creditAmount, creditVisibility) ->
            showCreditsRemaining(binding.tvCreditsRemaining, creditAmount, creditVisibility) {
                MixpanelHelper.setPushToken(requireContext(), "Clicked Add Credits")
                showAddCredits()
            }
        }

        binding.apply {
            // requireArguments throws if no bundle was set, and a missing key reads as false; with
            // false the credits label shows and the button hides, with true the reverse.
            val dontShowMeAgain = requireArguments().getBoolean(KEY_DONT_SHOW_AGAIN_FLAG, false)
            buttonDontShowAgain.isVisible = dontShowMeAgain
            tvCreditsRemaining.isVisible = !dontShowMeAgain
        }

        MixpanelHelper.setPushToken(requireContext(), "AI Ideas Prompt Modal Shown")

    }

    // Opens the credit purchase flow that matches the user's subscription category.
    private fun AIPostIdeasDialog.showAddCredits() {
        val subCategory =
            getSubscriptionCategory(viewModel.currentCreditsData.subscriptionType)

        // The default category opens an offer dialog whose success is forwarded to
        // onSuccessPurchaseResult, linktree opens the limit dialog, and any other category does
        // nothing.
        when (subCategory) {
            SubscriptionCategory.plann_default -> {
                AICreditsOfferDialog().also {
                    it.onSuccessCallback = {
                        onSuccessPurchaseResult()
                    }
                }.show(childFragmentManager, "")
            }

            SubscriptionCategory.linktree -> {
                MediaUtils.showAiCreditsLimitDialog(
                    requireContext(),
                    binding.root,
                    false,
                    viewModel.monthlyCreditsLimit,
                    viewModel.currentCreditsData.subscriptionType,
                    childFragmentManager
                )
            }

            else -> Unit
        }
    }

    private fun showBubbleGeneratePostIdeaDialog() {
        // The callback and dismissal run only when the view model reports enough credits;
        // otherwise nothing here runs.
        // Three ideas are generated, a credit each.
        viewModel.runIfEnoughCredits({
            onGeneratePostIdeaCallback()
            dismiss()
        }, 3)
    }

    companion object {
        /**
         * Argument key read in onViewCreated to choose which control is shown.
         */
        const val KEY_DONT_SHOW_AGAIN_FLAG = "dont_show"
    }
}
