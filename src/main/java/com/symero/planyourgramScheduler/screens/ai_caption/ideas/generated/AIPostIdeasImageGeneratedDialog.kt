/*
 * Full-screen dialog that lists generated post ideas and lets the user either return the chosen
 * idea's text or spend AI credits to generate a caption from it. The credits view model is scoped
 * to this fragment, while the ideas and caption view models are shared with the activity, so the
 * ideas and generation state come from outside this screen. Button clicks start the actions, and
 * the observers set up in onViewCreated react to the results: they refresh the list, show or hide
 * the progress dialog, and close the screen once caption events arrive. The host must assign the
 * two callbacks before the user acts, because their defaults do nothing.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated

import app.audience.AudienceAdapter
import app.audience.Selectable
import app.audience.SpacingItemDecoration
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.databinding.DialogPostIdeasScreenBinding
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.AICreditsViewModel
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AICaptionGeneratorFromPostIdeasViewModel
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.showCreditsRemaining
import com.symero.planyourgramScheduler.utils.MediaUtils
import dialogs.setupFullScreen
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import toast.ToastUtils

class AIPostIdeasImageGeneratedDialog : BaseFragment(), Selectable {
    val binding by viewBindingFragment(DialogPostIdeasScreenBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme supplies the slide animation, and setupFullScreen stretches the window to the
        // whole screen; the root padding set at the end of onViewCreated keeps content clear of
        // the system bars.
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation)
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_post_ideas_screen, container, false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModels gives each instance of this fragment its own credits state, while
     * activityViewModels below share one instance with the activity, so ideas and caption results
     * outlive this dialog.
     */
    private val aiCreditsViewModel: AICreditsViewModel by viewModels { viewModelFactory }
    val viewModel: AIPostIdeasGeneratorViewModel by activityViewModels { viewModelFactory }

    private val aiCaptionViewModel: AICaptionGeneratorFromPostIdeasViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Plain properties are not saved in a Bundle, so a recreated instance falls back to these
     * no-op defaults until the host assigns them again.
     */
    var onAddToCaptionCallback: (ideaText: String) -> Unit = {}
    var onShowGenerateCaptionCallback: () -> Unit = {}

    private val adapter = AudienceAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonGenerate.debouncedClicks(lifecycle) {
            // Generation is passed as a lambda so aiCreditsViewModel decides whether it runs; the
            // upgradePrompt observer below is what opens the add-credits flow.
            aiCreditsViewModel.runIfEnoughCredits({
                aiCaptionViewModel.generate(viewModel.captionParams)
            }, 1)
        }

        binding.buttonAddToCaption.debouncedClicks(lifecycle) {
            // The idea text is read at click time, and the dialog closes only after the callback
            // has returned.
            onAddToCaptionCallback(viewModel.selectedIdeaText)
            dismiss()
        }

        // Back asks for confirmation instead of dismissing, because leaving discards the generated
        // ideas.
        binding.ivBack.debouncedClicks(lifecycle) { showDiscardChanges() }

        observeInFragment(aiCreditsViewModel.upgradePrompt) {
            showAddCredits()
        }

        // The observed value is destructured into remaining credits and subscription type; tapping
        // the credits label logs a click event and opens the same flow as upgradePrompt.
        observeInFragment(aiCreditsViewModel.credits) { (remainingCredits, subscriptionType) ->
            showCreditsRemaining(binding.tvCreditsRemaining, remainingCredits, subscriptionType) {
                MixpanelHelper.setPushToken(requireContext(), "Clicked Add Credits")
                showAddCredits()
            }
        }

        observeInFragment(viewModel.postIdeaCompletions) { list ->
            adapter.submitList(list)
        }

        observeInFragment(aiCaptionViewModel.error) { errorMessage ->
            ToastUtils.showToast(requireContext(), errorMessage)
        }

        // When resultState is false, the progress dialog is found by tag, so this only closes it
        // if showDialog added it under "AIIdeasProgressDialog"; the safe cast makes a missing
        // dialog a no-op.
        observeInFragment(aiCaptionViewModel.resultState) { isLoading ->
            if (isLoading) {
                AIIdeasProgressDialog.showDialog(
                    R.string.ai_caption_sit_tight_we_re_crafting_the_perfect_caption,
                    childFragmentManager
                )
            } else {
                (childFragmentManager.findFragmentByTag("AIIdeasProgressDialog") as? DialogFragment)?.dismiss()
            }
        }

        // The event's payload is ignored: any emission hands control to the host's caption screen
        // and closes this one.
        observeInFragment(aiCaptionViewModel.events) {
            onShowGenerateCaptionCallback()
            dismiss()
        }

        // Both buttons start disabled, dimmed to 0.3 alpha.
        binding.buttonGenerate.setViewEnabledState(false)
        binding.buttonAddToCaption.setViewEnabledState(false)

        binding.rvIdeas.adapter = adapter
        binding.rvIdeas.addItemDecoration(SpacingItemDecoration())

        MixpanelHelper.trackScreenViewed(requireContext(), "edit", "generate-ideas")

        val root = binding.root
        root.setPadding(
            root.paddingLeft,
            resources.statusBarHeight(),
            root.paddingRight,
            resources.navigationBarHeight()
        )
    }

    /**
     * Declared as a member extension, so it can be called only inside this class.
     */
    fun View.setViewEnabledState(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.3f
    }

    companion object

    private fun showAddCredits() {
        // The subscription category picks the upsell: an in-app purchase offer or the limit
        // dialog, and any other category shows nothing.
        when(getSubscriptionCategory(aiCreditsViewModel.currentCreditsData.subscriptionType)) {
            SubscriptionCategory.plann_default -> {
                val dialog = AICreditsOfferDialog()
                dialog.onSuccessCallback = {
                    showSnackbar(R.string.success_ai_credits_purchased_toast_message, binding.root)
                }
                // Shown with an empty tag, so it cannot later be looked up by tag the way the
                // progress dialog is.
                dialog.show(childFragmentManager, "")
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
            else -> {}
        }
    }

    private fun showDiscardChanges() {
        val unsavedIdeas = getString(R.string.ai_ideas_unsaved_ideas)
        val unsavedIdeasSubtitle = getString(R.string.ai_ideas_unsaved_ideas_subtitle)
        // Inside apply, this refers to the warning dialog, so the qualified this is needed to
        // dismiss this dialog; only the red button does that, and cancel leaves the ideas open.
        RegularWarningBottomTwoOptionsDialog.newInstance(
            unsavedIdeas,
            unsavedIdeasSubtitle,
            R.string.ai_ideas_discard_ideas,
            R.string.cancel
        ).apply {
            onRedButtonCallback = {
                this@AIPostIdeasImageGeneratedDialog.dismiss()
            }
        }.show(childFragmentManager, "")
    }
}
