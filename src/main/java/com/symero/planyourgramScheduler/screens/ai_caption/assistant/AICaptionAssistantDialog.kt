/*
 * Shows a dialog with two AI assistant options, caption and ideas, and hands the chosen option to
 * the caller. onViewCreated wires the buttons, seeds the view model's data with both items while
 * keeping any earlier selection, and then pushes those items into the view model's state. An
 * observer forwards that state to the adapter, and the adapter reports item clicks back through
 * this fragment.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.assistant

import app.assistant.adapter.AssistantItemAdapter
import app.assistant.adapter.ItemClickListener
import app.assistant.adapter.ItemSpacingDecoration
import app.aiassistant.AIAssistantItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogAiCaptionAssistantBinding
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.model.AIAssistantOption
import javax.inject.Inject

class AICaptionAssistantDialog : BaseFragment(),
    ItemClickListener {

    companion object

    val binding by viewBinding(DialogAiCaptionAssistantBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AssistantViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Defaults to a no-op, so Continue still just dismisses if the caller never assigns a handler.
     * Assign it before the user can tap Continue.
     */
    var onTypeCallback: (AIAssistantOption) -> Unit = {}

    /**
     * The adapter is created once per fragment instance and reports item clicks back through this
     * fragment as its ItemClickListener.
     */
    private val adapter = AssistantItemAdapter(this)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_ai_caption_assistant, container, false)

    override fun onStart() {
        super.onStart()
        styleDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonContinue.debouncedClicks(lifecycle) {
                // When no option is selected, the callback is skipped but the dialog is still
                // dismissed below.
                viewModel.data.selectedType?.let { type ->
                    onTypeCallback.invoke(type)
                }
                dismiss()
            }
            buttonCancel.debouncedClicks(lifecycle) { dismiss() }

            // Every list the state emits, including the one pushed at the end of this block, is
            // resubmitted to the adapter.
            observeInFragment(viewModel.state) { adapter.submitList(it) }

            // Continue stays disabled until an option is picked
            buttonContinue.isEnabled = false
            buttonContinue.alpha = .3F

            // Keeps the view model's existing selectedType and rebuilds only the item list. The
            // view model outlives the view, so a pick made before the view is recreated survives.
            viewModel.data = AssistantData(
                viewModel.data.selectedType,
                listOf(
                    AIAssistantItem(
                        R.string.ai_assistant_option_caption_title,
                        R.string.ai_assistant_option_caption_subtitle,
                        R.drawable.ai_assistant_option_caption,
                        AIAssistantOption.CAPTION
                    ),
                    AIAssistantItem(
                        R.string.ai_assistant_option_ideas_title,
                        R.string.ai_assistant_option_ideas_subtitle,
                        R.drawable.ai_assistant_option_ideas,
                        AIAssistantOption.IDEAS
                    )
                )
            )

            viewModel.mutableState.value = viewModel.data.items
            with(rvOptions) {
                // The qualifier is needed because, inside with(rvOptions), a bare adapter would
                // mean the RecyclerView's own property.
                adapter = this@AICaptionAssistantDialog.adapter
                addItemDecoration(ItemSpacingDecoration())
            }
        }
    }

}
