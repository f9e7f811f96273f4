/*
 * Shows a full-screen form for creating a Pinterest board through the activity-shared
 * CreatePageViewModel. Save shows a progress overlay and sends the entered name and the
 * private-switch state to the view model. The dialog then waits for the view model's outcome. A
 * board-created event hides the progress, runs the caller's callback and dismisses. An error
 * message only hides the progress and leaves the form open.
 */
package com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import dialogs.setupFullScreen
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.databinding.DialogPinterestCreateBoardBinding
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.InputTextWatcher
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.textString
import util.navigationBarHeight
import util.statusBarHeight

class PinterestCreateBoardDialog : BaseFragment() {
    val binding by viewBindingFragment(DialogPinterestCreateBoardBinding::bind)
    /**
     * Scoped to the activity, so the host screen and this dialog share one instance and its
     * board-creation events.
     */
    private val viewModel: CreatePageViewModel by activityViewModels()

    /**
     * Set by the caller before showing; runs after a board is created and before dismissal, and
     * does nothing by default.
     */
    var onCreatedBoardEvent = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation)
            .also { dialog -> dialog.setupFullScreen() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_pinterest_create_board, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivBack.debouncedClicks(lifecycle) {
                dismiss()
            }

            tvSave.debouncedClicks(lifecycle) {
                // The overlay stays up until either boardCreatedEvent or errorMessage emits.
                progress.root.show()
                viewModel.createPinterestBoard(etName.textString(), switchIsPrivate.isChecked)
            }

            etName.addTextChangedListener(InputTextWatcher(this@PinterestCreateBoardDialog, 5))


            // Callback runs before dismiss, so the caller's work happens while this fragment is
            // still attached.
            this@PinterestCreateBoardDialog.observeInFragment(viewModel.boardCreatedEvent) {
                progress.root.hide()
                onCreatedBoardEvent()
                dismiss()
            }

            // On failure the dialog stays open with its input intact, so Save can be tapped again.
            this@PinterestCreateBoardDialog.observeInFragment(viewModel.errorMessage) {
                progress.root.hide()
            }

            // Keep the content clear of the status and navigation bars
            val statusBarHeight = resources.statusBarHeight()
            val navigationBarHeight = resources.navigationBarHeight()
            content.updatePadding(top = statusBarHeight, bottom = navigationBarHeight)
        }
    }


    companion object
}
