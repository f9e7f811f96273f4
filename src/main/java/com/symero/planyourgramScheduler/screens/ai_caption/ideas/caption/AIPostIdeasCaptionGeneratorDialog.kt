/*
 * Shows an AI-generated caption in a full-screen dialog and lets the user add it to the post, copy
 * it, or regenerate it in a chosen category. The caption text and its progress state come from a
 * view model scoped to the hosting activity, so it is shared with other screens there. Credit
 * counts and upgrade prompts come from a second view model scoped to this fragment. Regeneration
 * runs only through the credits check, and when that raises an upgrade prompt, the dialog shown
 * depends on the user's subscription category.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.enableScrolling
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.databinding.DialogAiCaptionFromPostIdeasBinding
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.AICreditsViewModel
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import dialogs.setupFullScreen
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import toast.ToastUtils

class AIPostIdeasCaptionGeneratorDialog : BaseFragment() {
    private val binding: DialogAiCaptionFromPostIdeasBinding by viewBindingFragment(DialogAiCaptionFromPostIdeasBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val aiCreditsViewModel: AICreditsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity rather than this fragment, so the generated text survives this dialog
     * being dismissed and reopened within the same activity.
     */
    private val viewModel: AICaptionGeneratorFromPostIdeasViewModel by activityViewModels { viewModelFactory }

    /**
     * Defaults to a no-op, so if the host assigns nothing, tapping add only logs the event and
     * dismisses.
     */
    var onAddToCaptionCallback: ((String) -> Unit) = {}

    /**
     * Builds the window with the slide-animation full-screen style and applies setupFullScreen
     * before any view is attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation)
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_ai_caption_from_post_ideas, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonAddToCaption.debouncedClicks(lifecycle) {
            MixpanelHelper.setPushToken(requireContext(), "Added AI Caption")
            // Reads generatedResult at tap time, so any edits from a later regeneration are the
            // ones handed to the host before dismissing.
            onAddToCaptionCallback(viewModel.generatedResult)
            dismiss()
        }

        binding.imageViewBack.debouncedClicks(lifecycle) { dismiss() }

        binding.layoutAdjust.debouncedClicks(lifecycle) {
            AdjustCaptionFromIdeaDialog().apply {
                onSelectCategoryCallback = { category ->
                    aiCreditsViewModel.runIfEnoughCredits({
                        MixpanelHelper.track(this@AIPostIdeasCaptionGeneratorDialog.requireContext(), "Generated Comeback") {
                            put("Come back", category)
                        }
                        viewModel.regenerate(category)
                    }, 1)
                }
                // Shown on this dialog's child fragment manager with an empty tag, so it is tied
                // to this dialog's lifecycle.
                show(this@AIPostIdeasCaptionGeneratorDialog.childFragmentManager, "")
            }
        }

        binding.layoutCopy.debouncedClicks(lifecycle) {
            MixpanelHelper.setPushToken(requireContext(), "Copied AI Caption")
            showSnackbar(R.string.caption_has_been_copied_to_clipboard, binding.root)
            // Copies the same generatedResult that add uses; the snackbar is shown before the copy
            // itself happens.
            AppUtils.copyToClipboard(requireContext(), viewModel.generatedResult)
        }

        observeInFragment(aiCreditsViewModel.upgradePrompt) {
            // Subscription categories other than the two handled below get no dialog at all.
            when (getSubscriptionCategory(aiCreditsViewModel.currentCreditsData.subscriptionType)) {
                SubscriptionCategory.plann_default -> {
                    AICreditsOfferDialog().apply {
                        onSuccessCallback = {
                            showSnackbar(R.string.success_ai_credits_purchased_toast_message, binding.root)
                        }
                    }.show(childFragmentManager, "")
                }
                SubscriptionCategory.linktree -> {
                    MediaUtils.showAiCreditsLimitDialog(
                        requireContext(),
                        binding.root,
                        false,
                        aiCreditsViewModel.monthlyCreditsLimit,
                        aiCreditsViewModel.currentCreditsData.subscriptionType,
                        childFragmentManager
                    )
                }
                else -> Unit
            }
        }

        // Only the first component of the credits pair is displayed; the second is ignored here.
        observeInFragment(aiCreditsViewModel.credits) { (currentCredits, _) ->
            binding.tvCaptionCredits.text = getString(R.string.ai_caption_credits, currentCredits)
        }

        observeInFragment(viewModel.resultState) { isLoading ->
            binding.progress.root.isVisible = isLoading
            // While loading, back presses and outside touches cannot dismiss the dialog, so a
            // regeneration cannot be abandoned halfway.
            isCancelable = !isLoading
        }

        // Each emission replaces the whole text field, discarding any manual edits the user made.
        observeInFragment(viewModel.loading) { text ->
            binding.etResult.setText(text)
        }

        observeInFragment(viewModel.error) { error ->
            ToastUtils.showToast(requireContext(), error)
        }

        binding.etResult.enableScrolling()

        MixpanelHelper.trackScreenViewed(requireContext(), "edit", "generate-caption")

        // The full-screen window draws under the system bars, so the container is inset by their
        // heights to keep content visible.
        binding.layoutContainer.updatePadding(
            top = resources.statusBarHeight(),
            bottom = resources.navigationBarHeight()
        )
    }

    companion object
}
