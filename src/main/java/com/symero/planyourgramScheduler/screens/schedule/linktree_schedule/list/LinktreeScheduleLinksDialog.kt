/*
 * Shows a media item with its Linktree link tags and lets the user add, edit, delete and save
 * those links. The Compose content reads `viewModel.uiState` and sends every user action to
 * `viewModel.handleEvent`. `onViewCreated` passes the parcelled arguments to the view model as
 * `OnInit`, then collects the one-shot `viewModel.events`. It turns each event into a confirmation
 * sheet, the link editor, an opened URL, the account picker or a close. Results reach the host
 * only through `onSaveLinktreeTags`, and closing pops the activity's back stack.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.ScreenFragment
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkParams
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components.LinktreeScheduleLinksEmptyState
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components.LinktreeScheduleLinksHeader
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components.LinktreeScheduleLinksList
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components.LinktreeScheduleLinksMedia
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components.LinktreeScheduleLinksUser
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components.LinktreeTagItems
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.model.LinktreeScheduleLinkParams
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import javax.inject.Inject

class LinktreeScheduleLinksDialog : ScreenFragment() {

    /**
     * The `viewModels` delegate is lazy and reads this factory the first time `viewModel` is
     * accessed, so injection must finish before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<LinktreeScheduleLinksViewModel> { viewModelFactory }

    /**
     * Receives the final tag list on save, and an empty list when the user confirms deleting all
     * links. The default does nothing, so results are dropped unless the host assigns this before
     * the dialog emits them.
     */
    var onSaveLinktreeTags: (List<LinktreeTag>) -> Unit = {}

    @Composable
    fun LinktreeScheduleLinksContent() {
        PlannTheme {
            // Recomposes on each new state, and collection pauses while the lifecycle is below
            // STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppColors.background),
            ) {
                // Loads `mediaUrl` at its original size. Besides supplying the image, the
                // painter's load state decides whether the lower section is shown at all.
                val painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiState.mediaUrl)
                        .size(Size.ORIGINAL)
                        .build(),
                )
                // Save is enabled only while the view model reports `hasChanges`.
                LinktreeScheduleLinksHeader(
                    onEvent = viewModel::handleEvent,
                    isSaveButtonEnabled = uiState.hasChanges,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                ) {
                    LinktreeScheduleLinksMedia(
                        painter = painter,
                        onEvent = viewModel::handleEvent,
                    )
                    // Tag markers are drawn over the media only for non-video items.
                    if (!uiState.isVideo) {
                        LinktreeTagItems(
                            tags = uiState.linkTags,
                            onEvent = viewModel::handleEvent,
                        )
                    }
                }
                // The username row, the link list and the empty state appear only after the image
                // has loaded successfully. While it is loading or after a failed load, only the
                // header and the media are shown.
                if (painter.state is AsyncImagePainter.State.Success) {
                    // Hidden for both null and empty usernames. Because null is already excluded
                    // here, the `?: ""` below only satisfies the type.
                    if (!uiState.linktreeUsername.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(13.dp))
                        LinktreeScheduleLinksUser(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            username = uiState.linktreeUsername ?: "",
                            onEvent = viewModel::handleEvent,
                        )
                    }

                    // A non-empty list renders all links; otherwise an empty-state message is
                    // shown. The message varies with `isVideo`, so videos can be told why they
                    // have no tags.
                    if (uiState.links.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(20.dp))
                        LinktreeScheduleLinksList(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            uiState = uiState,
                            onEvent = viewModel::handleEvent,
                        )
                    } else {
                        Spacer(modifier = Modifier.height(32.dp))
                        LinktreeScheduleLinksEmptyState(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .align(Alignment.CenterHorizontally),
                            isVideo = uiState.isVideo,
                        )
                    }
                }
            }
        }
    }

    /**
     * Pops the activity's back stack rather than dismissing a dialog, so this fragment is expected
     * to have been added through a back-stack transaction. If the fragment is detached, `activity`
     * is null and nothing happens.
     */
    private fun closeDialog() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The whole screen is Compose, hosted in a plain `ComposeView` with no XML layout.
            setContent { LinktreeScheduleLinksContent() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a recreated view reports the modal again.
        MixpanelHelper.setPushToken(requireContext(), "Viewed Add Links Modal")
        // Back presses go to the view model instead of popping directly, so it can answer with
        // `GoBack` carrying `hasChanges`. Tying the callback to `viewLifecycleOwner` removes it
        // when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.handleEvent(OnBack.INSTANCE)
        }

        // `requireArguments()` throws if no arguments were set. A missing or wrongly typed
        // `arg_params` value only skips `OnInit`, leaving the view model uninitialised.
        val params = requireArguments().getParcelable<Parcelable>("arg_params") as? LinktreeScheduleLinkParams
        if (params != null) {
            viewModel.handleEvent(OnInit(params))
        }

        // Events are handled one at a time in the fragment's lifecycle scope. Each branch either
        // opens a UI element or closes the screen.
        collectFlowInFragment(viewModel.events) { intent ->
            when (intent) {
                is GoBack -> {
                    // With unsaved changes, a warning sheet offers discard and save; with none,
                    // the screen closes at once.
                    if (intent.hasChanges) {
                        RegularWarningBottomTwoOptionsDialog
                            .newInstance(
                                title = getString(R.string.schedule_back_click_dialog_title),
                                description = getString(R.string.schedule_back_accounts_click_dialog_description),
                                button1TextRes = R.string.schedule_back_click_dialog_discard_changes,
                                button2TextRes = R.string.schedule_back_click_dialog_save,
                            )
                            .apply {
                                // The gray button saves via `OnSave(false)`, while the save-anyway
                                // path below sends `OnSave(true)`. The view model can therefore
                                // tell a normal save from one the user forced past the empty-title
                                // warning.
                                onGrayButtonCallback = {
                                    viewModel.handleEvent(OnSave(false))
                                }
                                // The red button discards, closing without notifying the host.
                                onRedButtonCallback = {
                                    closeDialog()
                                }
                            }.show(childFragmentManager, "")
                    } else {
                        closeDialog()
                    }
                }

                is ShowEmptyTitleWarningAlert -> {
                    // Raised when a link title is empty. Only the accent button has a callback, so
                    // Cancel just dismisses the sheet and the user stays in the editor.
                    RegularBottomTwoOptionsDialog
                        .newInstance(
                            icon = R.drawable.ic_dialog_bottom_info,
                            title = getString(R.string.oops_warn),
                            subtitle = getString(R.string.schedule_links_warning_empty_title),
                            accentButtonText = R.string.schedule_links_save_anyway,
                            grayButtonText = R.string.cancel,
                        )
                        .apply {
                            onAccentButtonCallback = {
                                viewModel.handleEvent(OnSave(true))
                            }
                        }.show(childFragmentManager, "")
                }

                is Cancel -> closeDialog()
                is SaveLinks -> {
                    // The pop is requested before the host is notified, so the host's callback
                    // runs while the pop is still pending.
                    closeDialog()
                    onSaveLinktreeTags.invoke(intent.tags)
                }

                is DeleteLinks -> {
                    // Deleting all links bypasses the view model. On confirm, the screen closes
                    // and the host receives an empty list.
                    RegularWarningBottomTwoOptionsDialog.newInstance(
                        title = getString(R.string.schedule_links_delete_links),
                        description = getString(R.string.schedule_links_delete_links_description),
                        button1TextRes = R.string.delete,
                        button2TextRes = R.string.cancel,
                    ).apply {
                        onRedButtonCallback = {
                            closeDialog()
                            onSaveLinktreeTags.invoke(emptyList())
                        }
                    }.show(childFragmentManager, "")
                }

                is ShowAddNewLink -> {
                    // The `offset` from the event is passed back with the created link, so the
                    // view model can place the link at the position where the add was triggered.
                    EditLinkDialog.newInstance(
                        params = EditLinkParams(
                            isEditMode = false,
                            includeTitleValidation = intent.includeTitleValidation,
                        )
                    ).apply {
                        this.onResult = { title, url ->
                            viewModel.handleEvent(OnLinkCreated(title, url, intent.offset))
                        }
                    }.show(childFragmentManager, "")
                }

                is ShowEditLink -> EditLinkDialog.newInstance(
                    EditLinkParams(
                        title = intent.link.title,
                        url = intent.link.url,
                        isEditMode = true,
                        includeTitleValidation = intent.includeTitleValidation,
                    )
                ).apply {
                    // Edits and deletes address the link by the index captured when the editor
                    // opened. If the list changes while the editor is open, that index still
                    // refers to the old position.
                    this.onResult = { title, link ->
                        viewModel.handleEvent(OnLinkEdited(intent.link.index, title, link))
                    }
                    this.onDeleteLink = {
                        viewModel.handleEvent(OnLinkDeleted(intent.link.index))
                    }
                }.show(childFragmentManager, "")

                is ShowLinktreeAccount -> {
                    // The profile URL comes from a string resource formatted with the username.
                    AppUtils.openUrl(
                        context = requireContext(),
                        url = getString(R.string.link_linktree_user, intent.linktreeUsername),
                    )
                }

                is ShowSwitchLinktreeAccount -> {
                    (requireContext() as? AppCompatActivity)?.supportFragmentManager?.let {
                        // Uses the activity's fragment manager, not `childFragmentManager`, so the
                        // picker is not tied to this fragment. If the context is not an
                        // `AppCompatActivity`, nothing is shown.
                        SelectLinktreeAccountDialog.show(
                            showInactiveAccounts = true,
                            fragmentManager = it,
                        )
                    }
                }
            }
        }
    }
}
