/*
 * Shows a full-screen dialog for creating or editing a link. Its Compose content renders state
 * from LinkEditorViewModel and forwards user input to that view model's handleEvent. Params from
 * the fragment arguments start the view model with OnInit when the dialog is created. The view
 * model then emits one-off events, which the fragment turns into dismissal, confirmation dialogs,
 * or calls to the host's onResult and onDeleteLink callbacks. viewModelFactory must be assigned
 * before the view model is first used, because the viewModels delegate reads it lazily.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseDialogFragment
import dialogs.setupFullScreen
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components.EditLinkFields
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components.EditLinkHeader

/**
 * Dialog Fragment for editing link details
 */
class EditLinkDialog : BaseDialogFragment() {

    /**
     * Must be set before onCreateDialog runs, since the view model is first touched there; reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and scoped to this fragment, so it keeps its state across
     * recreation of the fragment's view.
     */
    private val viewModel: LinkEditorViewModel by viewModels { viewModelFactory }

    /**
     * Callback invoked on successful save with the resulting (title, url) pair.
     */
    var onResult: ((title: String, url: String) -> Unit)? = null

    /**
     * Callback invoked on delete confirmation.
     */
    var onDeleteLink: () -> Unit = {}

    /**
     * newInstance stores the params under "arg_params", the same key onCreateDialog reads back, so
     * both places must change together.
     */
    companion object {
        /** The editor for a new link or, in edit mode, for the link the params hold. */
        fun newInstance(params: EditLinkParams) = EditLinkDialog().apply { arguments = bundleOf("arg_params" to params) }
    }

    /**
     * Creates the dialog and passes the params from the arguments, if any, to the view model.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = Dialog(context, R.style.FullScreenDialogWithSlideAnimation)

        dialog.setupFullScreen()

        (requireArguments().getParcelable<Parcelable>("arg_params") as? EditLinkParams)
            ?.let { viewModel.handleEvent(OnInit(it)) }

        return dialog
    }

    /**
     * Creates view as ComposeView with EditLinkContent content
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView returned here becomes the dialog's content, replacing any inflated
        // layout.
        return ComposeView(requireContext()).apply {
            setContent {
                EditLinkContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch either closes this dialog or first shows a confirmation dialog whose buttons
        // decide what happens next.
        collectFlowInFragment(viewModel.events) { event ->
            when (event) {
                is GoBack -> {
                    // With unsaved changes, going back asks whether to discard or save; without
                    // changes it closes at once.
                    if (event.hasChanges) {
                        val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(
                            title = getString(R.string.schedule_back_click_dialog_title),
                            description = getString(R.string.schedule_back_accounts_click_dialog_description),
                            button1TextRes = R.string.schedule_back_click_dialog_discard_changes,
                            button2TextRes = R.string.schedule_back_click_dialog_save,
                        )
                        // The gray-button callback sends OnSave rather than closing, so this
                        // dialog closes only through a later event from the view model.
                        dialog.onGrayButtonCallback = {
                            viewModel.handleEvent(OnSave.INSTANCE)
                        }
                        // Discarding closes without calling onResult, so the host sees no change.
                        dialog.onRedButtonCallback = {
                            dismiss()
                        }
                        // Showing it in childFragmentManager ties the warning to this dialog's
                        // lifecycle.
                        dialog.show(childFragmentManager, "")
                    } else {
                        dismiss()
                    }
                }

                is DeleteLink -> {
                    val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(
                        title = getString(R.string.schedule_links_delete_link),
                        description = getString(R.string.schedule_links_delete_link_description),
                        button1TextRes = R.string.delete,
                        button2TextRes = R.string.cancel
                    )
                    // Only the red button is wired, so the other button leaves the link untouched.
                    // onDeleteLink runs before dismiss, so the host handles the deletion while
                    // this dialog still exists.
                    dialog.onRedButtonCallback = {
                        onDeleteLink()
                        dismiss()
                    }
                    dialog.show(childFragmentManager, "")
                }

                is SaveLink -> {
                    // onResult is nullable; if the host never set it, saving just closes with
                    // nothing reported.
                    onResult?.invoke(event.title, event.url)
                    dismiss()
                }

                is Cancel -> dismiss()
            }
        }
    }

    @Composable
    private fun EditLinkContent() {
        PlannTheme {
            // Collecting with the lifecycle pauses state updates while the fragment is below
            // STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            Scaffold(containerColor = AppColors.background) { innerPadding ->
                Column(modifier = Modifier.padding(innerPadding)) {
                    // Save is enabled only for changed input with no field errors. For example, an
                    // edited title paired with an invalid URL keeps Save disabled.
                    val isSaveEnabled = uiState.hasChanges
                            && uiState.titleState.errorTitleRes == null
                            && uiState.urlState.errorTitleRes == null

                    EditLinkHeader(
                        isEditMode = uiState.isEditMode,
                        isSaveEnabled = isSaveEnabled,
                        onEvent = viewModel::handleEvent,
                    )

                    Spacer(Modifier.height(12.dp))

                    // Acts as a 1dp divider; the padding comes before the background, so the line
                    // is inset 16dp on each side.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(horizontal = 16.dp)
                            .background(AppColors.borderColor),
                    )

                    Spacer(Modifier.height(16.dp))

                    // Field edits go through the same handleEvent, so uiState, and with it
                    // isSaveEnabled, recomposes after each change.
                    EditLinkFields(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        uiState = uiState,
                        onEvent = viewModel::handleEvent
                    )
                }
            }
        }
    }
}
