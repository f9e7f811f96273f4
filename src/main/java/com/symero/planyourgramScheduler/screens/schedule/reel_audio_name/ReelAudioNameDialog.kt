/*
 * Shows a full-screen dialog for editing the reel audio name kept in the activity-scoped
 * CreatePageViewModel state. When the view is created, the field is filled from the name in
 * state.updatedContainer, or from a default string if there is none. Save writes the typed text
 * back into state, posts the updated container to containerLive and dismisses. Back dismisses
 * without touching state.
 */
package com.symero.planyourgramScheduler.screens.schedule.reel_audio_name

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.model.media.ContainerData
import com.symero.planyourgramScheduler.databinding.DialogChangeAudioNameBinding
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.InputTextWatcher
import dialogs.setupFullScreen
import util.navigationBarHeight
import util.statusBarHeight

class ReelAudioNameDialog : BaseFragment() {

    val binding by viewBindingFragment(DialogChangeAudioNameBinding::bind)
    /**
     * Scoped to the activity, so this dialog reads and writes the same instance as other fragments
     * of that activity that use activityViewModels.
     */
    private val viewModel: CreatePageViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation)
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_change_audio_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A null container, null containerData, null name or an empty name all give the
            // default string; for example, a stored "" shows the default text rather than a blank
            // field.
            val defaultAudioName = viewModel.state.updatedContainer?.containerData?.reelsAudioName.orEmpty()
                .ifEmpty { getString(R.string.reels_default_audio_name) }
            etAudioName.setText(defaultAudioName)
            ivBack.launchClicks(lifecycle = lifecycle) { dismiss() }
            textViewSave.launchClicks(lifecycle = lifecycle) {
                val input = etAudioName.text.toString()
                // Sets the audio name on the existing containerData, keeping its other fields, or
                // creates a new ContainerData when there is none; if updatedContainer is null the
                // state stays null.
                viewModel.state = viewModel.state.copy(
                    updatedContainer = viewModel.state.updatedContainer?.copy(
                        containerData = viewModel.state.updatedContainer?.containerData?.copy(reelsAudioName = input)
                            ?: ContainerData(reelsAudioName = input)
                    )
                )
                // Runs after the state copy, so observers receive the container that already holds
                // the new name, or null when updatedContainer was null.
                viewModel.containerLive.value = viewModel.state.updatedContainer
                dismiss()
            }
            // An empty name dims Save and leaves it untappable (InputTextWatcher's case 6).
            etAudioName.addTextChangedListener(InputTextWatcher(this@ReelAudioNameDialog, 6))
        }
        binding.root.apply {
            // Keeps the existing left and right padding, and sets the top and bottom padding to
            // the status-bar and navigation-bar heights.
            setPadding(
                paddingLeft,
                this@ReelAudioNameDialog.resources.statusBarHeight(),
                paddingRight,
                this@ReelAudioNameDialog.resources.navigationBarHeight()
            )
        }
    }

    companion object

}
