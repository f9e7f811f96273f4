/*
 * Shows a generated caption and its selected tone. From here the user can go back, open the adjust
 * dialog, copy the caption or send it back to the calling activity. Tone and text are observed
 * from a view model shared at activity scope, while the copy and return actions read that view
 * model's current state. Whether the screen was opened from the home grid is read from the host
 * activity's intent and decides both the main button's label and which analytics event it sends.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import androidx.appcompat.widget.AppCompatEditText
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.enableScrolling
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.FragmentCaptionPageGeneratedResultBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.AdjustDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import javax.inject.Inject
import org.json.JSONObject

class GeneratedResultPageFragment: ScreenFragment(R.layout.fragment_caption_page_generated_result) {
    private val binding by viewBindingFragment(FragmentCaptionPageGeneratedResultBinding::bind)
    /**
     * Scoped to the activity, so other caption-generator screens share this state. The lazy
     * delegate reads viewModelFactory on first access, so injection must happen before
     * onViewCreated touches viewModel.
     */
    private val viewModel by activityViewModels<CaptionGeneratorViewModel> { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.tones) {
            binding.tvSelectedTone.setText(it as String?)
        }
        // Each emission overwrites the edit field, replacing anything the user has typed with the
        // latest prompt value.
        observeInFragment(viewModel.editPrompt){
            binding.etResult.setText(it as String?)
        }

        // Gives false when the host is not a BaseActivity or the extra is absent.
        val isCameFromHomeGrid: Boolean = (requireContext() as? BaseActivity)
            ?.intent?.getBooleanExtra("ARG_FROM_GRID", false) ?: false
        binding.buttonAddToCaption.setText(
            if (isCameFromHomeGrid) {
                // A missing container type falls back to POST. A present value must equal a
                // ContainerType constant name, because valueOf throws for any other string.
                val containerType = (requireContext() as? BaseActivity)
                    ?.intent?.getStringExtra("ARG_CONTAINER_TYPE")
                    ?: ContainerType.POST.name
                when (ContainerType.valueOf(containerType)) {
                    ContainerType.POST -> R.string.ai_caption_create_post
                    ContainerType.STORY -> R.string.ai_caption_create_story
                    ContainerType.REEL -> R.string.ai_caption_create_reel
                }
            } else {
                R.string.ai_caption_add_to_caption
            }
        )

        binding.tvBack.debouncedClicks(lifecycle) {
            // signals the view model that back was pressed
            viewModel.mutableNavigateEvent.postValue(Unit)
        }

        // f_2.v0 (an obfuscated name) is the app's enableScrolling
        (binding.etResult as AppCompatEditText).enableScrolling()

        binding.layoutAdjust.debouncedClicks(lifecycle) {
            AdjustDialog.j(parentFragmentManager)
        }

        binding.layoutCopy.debouncedClicks(lifecycle) {
            MixpanelHelper.trackAiCaptionCopied(requireContext(), viewModel.state.selectedTone?.name.orEmpty(), "caption-generator")
            showSnackbar(R.string.caption_has_been_copied_to_clipboard,binding.root)
            // Copies the state's generated caption, or an empty string when it is null, rather
            // than the current contents of the edit field.
            AppUtils.copyToClipboard(requireContext(),viewModel.state.generatedCaption.orEmpty())
        }

        binding.buttonAddToCaption.debouncedClicks(lifecycle) {
            // Home-grid launches log a fixed start event with a screen category. Other launches
            // log the selected tone name, or an empty string when no tone is set.
            if (isCameFromHomeGrid) {
                MixpanelHelper.getInstance(requireContext()).track(
                    JSONObject().apply {
                        put("Screen Category", "home grid")
                    },
                    "Started Post with AI caption"
                )
            } else MixpanelHelper.trackAiCaptionAdded(requireContext(), viewModel.state.selectedTone?.name.orEmpty(), "caption-generator")

            (requireContext() as? BaseActivity)?.apply {
                val resultIntent = Intent().apply {
                    // The caller reads the caption under the "caption" key alongside RESULT_OK.
                    // Like copy, it takes the view model's generated caption, not the edited text.
                    putExtra("caption", viewModel.state.generatedCaption.orEmpty())
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

}
