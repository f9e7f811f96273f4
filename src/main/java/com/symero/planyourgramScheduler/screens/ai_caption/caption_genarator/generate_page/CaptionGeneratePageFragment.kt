/*
 * Runs the caption-generation page, wiring its views to a view model shared with the host
 * activity. Observers recolour the industry, tone and prompt fields on error, show the credit
 * count and selected values, and swap the generate button for a progress indicator while a request
 * is running. Prompt text is stored in the view model's state by updateCaptionCount, which also
 * enforces a 2200-character limit on the generate button. A click on generate hides the keyboard
 * and calls generateCaption, and the industry and tone rows open picker dialogs.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.FragmentCaptionPageGenerateBinding
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import androidx.appcompat.widget.AppCompatEditText
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.enableScrolling
import com.symero.planyourgramScheduler.core.ktx.widget.hideKeyboard
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.copy
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.IndustriesDialog
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.TonesDialog
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import javax.inject.Inject

class CaptionGeneratePageFragment : ScreenFragment(R.layout.fragment_caption_page_generate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBindingFragment { view: View ->
        FragmentCaptionPageGenerateBinding.bind(view)
    }
    /**
     * activityViewModels scopes the instance to the host activity, so every fragment of that
     * activity gets the same one; the factory is read lazily, so viewModelFactory must be injected
     * before viewModel is first touched.
     */
    private val viewModel by activityViewModels<CaptionGeneratorViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.loading) {
            // The emitted value must be a Pair of an Int credit count and a SubscriptionType, or
            // the casts throw ClassCastException.
            val (credits, type) = it as Pair<*, *>
            // Shows the remaining credits; the callback reports that no credits are left
            showCreditsRemaining(binding.tvCreditsRemaining, credits as Int, type as SubscriptionType) {
                viewModel.mutableNoCreditsEvent.value = Unit
            }
        }
        observeInFragment(viewModel.caption) { caption ->
            binding.tvSelectedIndustry.text = caption as String?
        }
        observeInFragment(viewModel.tones) { tones ->
            binding.tvSelectedTone.text = tones as String?
        }

        observeInFragment(viewModel.noIndustryError) {
            // Comparing with true treats null as false, so an unset value hides the error.
            val showError = it == true
            binding.viewIndustryError.visibility = if (showError) View.VISIBLE else View.GONE
            binding.tvIndustryTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (showError) R.color.red else R.color.colorPrimary
                )
            )
        }
        observeInFragment(viewModel.noToneError) {
            val showError = it == true
            binding.viewToneError.visibility = if (showError) View.VISIBLE else View.GONE
            binding.tvToneTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (showError) R.color.red else R.color.colorPrimary
                )
            )
        }
        observeInFragment(viewModel.promptError) {
            val showError = it == true
            binding.etCaption.setBackgroundResource(
                if (showError) R.drawable.bg_ai_caption_empty else R.drawable.bg_ai_caption
            )
            binding.tvEmptyPrompt.visibility = if (showError) View.VISIBLE else View.GONE
            // The shake runs on every true emission, so repeated failed attempts shake the fields
            // again.
            if (showError) {
                shakeView(binding.etCaption)
                shakeView(binding.tvLettersCount)
                shakeView(binding.tvEmptyPrompt)
            }
        }

        observeInFragment(viewModel.result) {
            // A true value means a generation is running; the inputs are disabled so the prompt
            // and selections cannot change mid-request.
            val loading = it == true
            binding.tvCreditsRemaining.visibility = if (loading) View.GONE else View.VISIBLE
            binding.tvProgressTitle.visibility = if (loading) View.VISIBLE else View.GONE

            binding.layoutIndustry.isEnabled = !loading
            binding.layoutTone.isEnabled = !loading
            binding.etCaption.isEnabled = !loading
            binding.buttonGenerate.isEnabled = !loading

            // The transition is begun before the visibility change so the change animates;
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            if (loading) {
                val animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in_300)
                binding.buttonGenerate.startAnimation(animation)
                TransitionManager.beginDelayedTransition(binding.root)
                binding.buttonGenerate.visibility = View.INVISIBLE
                binding.progressGenerate.show()
            } else {
                binding.buttonGenerate.show()
                binding.progressGenerate.visibility = View.INVISIBLE
                val animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.scale_out_300)
                binding.buttonGenerate.startAnimation(animation)
            }
        }

        // Each emission opens a new one-button warning whose subtitle is the value's toString().
        observeInFragment(viewModel.selectedIndustry) {
            val title = getString(R.string.oops_warn)

            RegularBottomOneButtonDialog.newInstance(
                icon = R.drawable.ic_dialog_bottom_warning_red, title = title,
                subtitle = it.toString(), cancellable = true, grayButtonText = R.string.ok
            ).show(childFragmentManager, "")
        }

        // The container type comes from the hosting activity's intent, a post by default
        val containerType = ContainerType.valueOf(
            (requireContext() as? BaseActivity)?.intent?.getStringExtra("ARG_CONTAINER_TYPE") ?: "POST"
        )
        // ContainerType.valueOf above throws IllegalArgumentException for an extra naming no
        // constant; a host that is not a BaseActivity falls back to POST.
        binding.tvPostAboutTitle.text = when (containerType) {
            ContainerType.POST -> getString(R.string.ai_caption_about_post)
            ContainerType.STORY -> getString(R.string.ai_caption_about_story)
            ContainerType.REEL -> getString(R.string.ai_caption_about_reel)
        }
        binding.tvEmptyPrompt.text = when (containerType) {
            ContainerType.POST -> getString(R.string.ai_caption_empty_prompt_post)
            ContainerType.STORY -> getString(R.string.ai_caption_empty_prompt_story)
            ContainerType.REEL -> getString(R.string.ai_caption_empty_prompt_reel)
        }

        // Sets the counter to "0/2200" and stores an empty prompt before the watcher is attached.
        updateCaptionCount("")
        // f_2.v0 (an obfuscated name) is the app's enableScrolling
        (binding.etCaption as AppCompatEditText).enableScrolling()
        binding.etCaption.addTextChangedListener(InputTextWatcher(this, 0))
        binding.buttonGenerate.debouncedClicks(lifecycle) {
            binding.etCaption.hideKeyboard()
            viewModel.generateCaption()
        }
        binding.layoutIndustry.debouncedClicks(lifecycle) {
            // The pickers go on the parent fragment manager, while the warning dialog above uses
            // the child manager.
            IndustriesDialog().show(parentFragmentManager, "IndustriesDialog")
        }
        binding.layoutTone.debouncedClicks(lifecycle) {
            TonesDialog.create().show(parentFragmentManager, "TonesDialog")
        }
    }

    /**
     * Example: 2201 characters gives "2201/2200" in red and a disabled button; 2200 gives gray
     * text and an enabled button.
     */
    fun updateCaptionCount(text: String) {
        val count = text.length
        val max = 2200
        binding.tvLettersCount.text = "$count/$max"
        val color = (if (count <= max) R.color.gray_dark
        else R.color.red).let { ContextCompat.getColor(requireContext(), it) }
        binding.tvLettersCount.setTextColor(color)
        binding.buttonGenerate.isEnabled = count <= max
        // Any edit clears the prompt error, which hides the empty-prompt message and restores the
        // normal background.
        viewModel.mutablePromptError.value = false

        // The state is replaced by a copy with the new prompt, and its other fields are kept.
        viewModel.state = viewModel.state.copy(userPrompt = text)
    }

    companion object {
        private fun shakeView(view: TextView) {
            // With CycleInterpolator(1f) the offset runs one sine cycle from -10: through 10, back
            // to -10, to -30 and back to -10 pixels in 200 ms. Because fillAfter is not set, the
            // view then returns to its laid-out place.
            val tactic = TranslateAnimation(-10f, 10f, 0f, 0f).apply {
                duration = 200
                interpolator = CycleInterpolator(1f)
            }
            view.startAnimation(tactic)
        }
    }
}

/**
 * The credits left, in the generator's words; with none left a tap reports it (offers or the plan's
 * limit follow).
 */
fun showCreditsRemaining(view: TextView, credits: Int, type: SubscriptionType, onNoCredits: () -> Unit) {
    // The count fills the format argument of the credits string.
    view.text = view.context.getString(R.string.ai_caption_credits_remaining, credits)
    // Each call replaces the previous listener; a tap calls onNoCredits only when credits is
    // exactly 0 and does nothing otherwise.
    view.setOnClickListener { if (credits == 0) onNoCredits() }
}
