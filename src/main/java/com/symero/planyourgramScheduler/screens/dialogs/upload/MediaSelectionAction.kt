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
            with(viewModel) {
                val uploadLimit = uploadConfig.uploadLimit
                val state = uploadState
                val ids = state.selectedIds.toMutableList()
                // Toggle the selection, adding only while under the upload limit
                if (ids.contains(this@MediaSelectionAction.id)) {
                    ids.remove(this@MediaSelectionAction.id)
                } else if (ids.size < uploadLimit) {
                    ids.add(this@MediaSelectionAction.id)
                } else if (state.uploadLimit != null) {
                    // At the sheet's cap, a plan that caps uploads offers its upgrade.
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
