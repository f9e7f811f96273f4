/*
 * Shows a full-screen dialog in which the user edits an image's alt text through a Compose screen
 * backed by AddAltTextViewModel. onCreateDialog reads the "arg_text" and "count_limit" arguments
 * and seeds the view model before onCreateView builds the ComposeView. The toolbar and text box
 * send user input to the view model's onEvent. The one-off effects it emits are collected in
 * onViewCreated and lead to saving, closing, or a bottom sheet. A caller receives the saved text
 * only by assigning onSaveAltText before the dialog is shown.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.alttext.components.AddAltTextBox
import com.symero.planyourgramScheduler.screens.schedule.alttext.components.AddAltTextToolbar
import dialogs.setupFullScreen
import base.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class AddAltTextDialog : BaseFragment() {

    /**
     * Must be injected before the first getViewModel call in onCreateDialog, because the lazy
     * viewModels delegate reads this factory on its first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModelDelegate = viewModels<AddAltTextViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Receives the final text on SaveAltTextEffect, just before the dialog closes. The default
     * does nothing, so if a caller never assigns it, saving only closes the dialog.
     */
    var onSaveAltText: (String) -> (Unit) = { }

    private fun getViewModel() = viewModelDelegate.value

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AddAltTextContent() {
        PlannTheme {
            // Recomposes on every new state, and stops collecting while the lifecycle is below
            // STARTED.
            val uiState by getViewModel().uiState.collectAsStateWithLifecycle()

            Scaffold(
                containerColor = AppColors.background,
            ) { innerPadding ->
                Box(
                    modifier = Modifier.padding(innerPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The toolbar's action is enabled only when uiState.actEnabled is true,
                        // and the seeded state starts it as false.
                        AddAltTextToolbar(
                            modifier = Modifier.fillMaxWidth(),
                            onEvent = getViewModel()::onEvent,
                            actEnabled = uiState.actEnabled
                        )

                        // Gets the whole state, so the text field and its counter use the same
                        // text and charsLimit.
                        AddAltTextBox(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            uiState = uiState,
                            onEvent = getViewModel()::onEvent
                        )
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A full-window dialog bound to this fragment
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation)
        dialog.setupFullScreen()

        // A missing text argument falls back to an empty string. A missing count_limit reads as 0,
        // and requireArguments throws if there is no arguments bundle at all.
        val initText = requireArguments().getString("arg_text") ?: ""
        val countLimit = requireArguments().getInt("count_limit")

        // Unlike the state seed below, this is reassigned on every dialog creation, including
        // after a recreation.
        getViewModel().initialData = AltTextViewModelData(
            initText
        )

        // The state is seeded here, before the view exists, so the first composition already shows
        // the initial text with the action disabled. A view model kept across a recreation already
        // holds this dialog's limit and the text the user typed, so only a new one is seeded.
        if (savedInstanceState == null || getViewModel().uiState.value.charsLimit != countLimit) {
            // For example, opening with "Sunset" and a limit of 100 yields the state ("Sunset",
            // false, 100).
            getViewModel().mutableUiState.update {
                AddAltTextUiState(
                    initText,
                    false,
                    countLimit
                )
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                AddAltTextContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are handled one at a time in the order the view model emits them.
        collectFlowInFragment(getViewModel().effects) { effect ->

            when (effect) {

                is SaveAltTextEffect -> {
                    // The callback runs before dismiss, so the caller gets the text while this
                    // fragment is still attached.
                    onSaveAltText(effect.text)
                    dismiss()
                }

                is CloseScreenEffect -> {
                    dismiss()
                }

                is ShowDiscardChangesModalEffect -> {
                    // Red means discard and gray means save. Saving goes back through the view
                    // model as OnSaveEvent instead of calling onSaveAltText here, so the save
                    // still arrives as a SaveAltTextEffect through the branch above.
                    val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(
                        getString(com.symero.planyourgramScheduler.R.string.schedule_back_click_dialog_title),
                        getString(com.symero.planyourgramScheduler.R.string.schedule_screen_back_click_dialog_description),
                        com.symero.planyourgramScheduler.R.string.schedule_back_click_dialog_discard_changes,
                        com.symero.planyourgramScheduler.R.string.schedule_back_click_dialog_save,
                    )

                    dialog.onGrayButtonCallback = {
                        getViewModel().onEvent(OnSaveEvent.INSTANCE)
                    }

                    // Closes without emitting any save, dropping the edited text.
                    dialog.onRedButtonCallback = {
                        dismiss()
                    }

                    // Shown on the child manager, so the sheet belongs to this dialog and not to
                    // the host screen.
                    dialog.show(childFragmentManager, "")
                }

                is ShowLimitExceedModalEffect -> {
                    // Only informs the user: the sheet has no callbacks, and the alt text dialog
                    // stays open with its text unchanged. The subtitle formats effect.limit into
                    // its string.
                    val dialog = RegularBottomOneButtonDialog.newInstance(
                        title = getString(com.symero.planyourgramScheduler.R.string.oops_warn),
                        icon = com.symero.planyourgramScheduler.R.drawable.ic_dialog_bottom_warning_red,
                        subtitle = getString(com.symero.planyourgramScheduler.R.string.alt_text_limit_title, effect.limit),
                        grayButtonText = R.string.got_it
                    )
                    dialog.show(childFragmentManager, "")
                }
            }
        }
    }
}
