package com.symero.planyourgramScheduler.screens.dialogs.upload

/**
 * Toggles one media id in the selection and then refreshes the selection views.
 */
internal class MediaSelectionAction(
    private val dialog: UploadDialog,
    private val id: String,
) : (() -> Unit) {
    override fun invoke() {
        with(dialog) {
            with(uploadViewModel) {
                val uploadLimit = uploadConfig.uploadLimit
                val state = uploadState
                val ids = state.selectedIds.toMutableList()
                // Toggle the selection, adding only while under the upload limit
                if (ids.contains(id)) {
                    ids.remove(id)
                } else if (ids.size < uploadLimit) {
                    ids.add(id)
                } else if (state.error != null) {
                    errorEvent.value = Unit
                }
                // The state is always rewritten and refreshed, even when nothing changed.
                uploadState = state.copy(
                    selectedIds = ids.toSet(),
                )
                refreshSelection()
            }
        }
    }
}
