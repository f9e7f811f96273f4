/*
 * Holds the link editor's form state and turns each UI event into a new EditLinkUiState or a
 * background action. OnInit must come first, because it stores the initial title and URL in
 * formState, which every later edit compares against to set the changed flag. Title and URL edits
 * are checked and written synchronously into the StateFlow. Delete, save, close and cancel each
 * start an IO coroutine that calls the matching emit helper. One-shot actions go out through the
 * events SharedFlow.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditLinkViewModelImpl(
    private val repository: DataSource
) : LinkEditorViewModel() {

    /**
     * Baseline for change detection and the title-validation switch. It starts empty with
     * validation on, and each OnInit replaces it.
     */
    internal var formState = LinkInitData("", "", true)

    /**
     * Has no replay or buffer, so an action emitted while nothing is collecting is dropped rather
     * than queued.
     */
    internal val events = MutableSharedFlow<EditorAction>()

    /**
     * Starts unchanged, outside edit mode, with each field carrying only its label and hint
     * resources until OnInit fills the inputs.
     */
    private val _uiState = MutableStateFlow(
        EditLinkUiState(
            false,
            FieldState(R.string.schedule_links_link_title, R.string.schedule_links_link_title_hint),
            FieldState(R.string.schedule_links_link_url, R.string.schedule_links_link_url_hint),
            false
        )
    )

    override fun getUiState(): StateFlow<EditLinkUiState> = _uiState

    override fun getEvents(): SharedFlow<EditorAction> = events

    override fun handleEvent(event: EditorEvent) {
        val titleError = R.string.schedule_links_link_title_error
        val urlError = R.string.schedule_links_link_url_error

        when (event) {
            is OnDelete -> viewModelScope.launch(Dispatchers.IO) { emitDeleteLink() }
            is OnSave -> viewModelScope.launch(Dispatchers.IO) { emitSaveLinkIfValid() }
            is OnEditUrl -> {
                // Domain-like pattern: dot-separated labels of letters, digits and hyphens
                val urlRegex = "(?:[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z0-9][a-z0-9-]{0,61}[a-z0-9]".toRegex()
                // Uses find, not a full match, so any domain-like substring passes. For example,
                // "a.bc" passes, but "a.b" fails because the last label needs two characters, and
                // "EXAMPLE.COM" fails because the pattern is lowercase only.
                val isUrlError = urlRegex.find(input = event.newUrl) == null
                // Compares the new URL and the title currently in the UI state against the
                // baseline, so reverting both fields clears the flag.
                val hasChanges = event.newUrl != formState.initUrl || _uiState.value.titleState.input != formState.initTitle

                _uiState.update {
                    EditLinkUiState(hasChanges, it.titleState, FieldState.copy(it.urlState, event.newUrl, if (isUrlError) urlError else null), it.isEditMode)
                }
            }

            is OnEditTitle -> {
                // Only an empty string counts as an error, so a title of spaces passes, and no
                // error is raised when title validation is off.
                val isTitleError = event.newTitle.isEmpty() && formState.includeTitleValidation
                val hasChanges = event.newTitle != formState.initTitle || _uiState.value.urlState.input != formState.initUrl

                _uiState.update {
                    EditLinkUiState(hasChanges, FieldState.copy(it.titleState, event.newTitle, if (isTitleError) titleError else null), it.urlState, it.isEditMode)
                }
            }

            is CloseEvent -> viewModelScope.launch(Dispatchers.IO) { emitGoBack() }
            is OnCancel -> viewModelScope.launch(Dispatchers.IO) { emitCancel() }
            is OnInit -> {
                // A missing title or URL becomes an empty string, so later comparisons never see
                // null.
                formState = LinkInitData(event.params.title ?: "", event.params.url ?: "", event.params.includeTitleValidation)

                // A blank title is flagged only when a URL is present, so a new empty form opens
                // without a title error.
                val isTitleError = formState.initTitle.isEmpty()
                        && formState.initUrl.isNotEmpty()
                        && formState.includeTitleValidation
                // An empty initial URL is never flagged; only a non-empty one is run through the
                // pattern.
                var isUrlError = true
                if (formState.initUrl.isNotEmpty()) {
                    val urlRegex = "(?:[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z0-9][a-z0-9-]{0,61}[a-z0-9]".toRegex()
                    isUrlError = urlRegex.find(input = formState.initUrl) == null
                    }
                else {
                    isUrlError = false
                }

                // Opening the editor always resets the changed flag, and edit mode comes straight
                // from the init parameters.
                _uiState.update {
                    EditLinkUiState(
                        false,
                        FieldState.copy(it.titleState, formState.initTitle, if (isTitleError) titleError else null),
                        FieldState.copy(it.urlState, formState.initUrl, if (isUrlError) urlError else null),
                        event.params.isEditMode
                    )
                }

            }
        }
    }
}
