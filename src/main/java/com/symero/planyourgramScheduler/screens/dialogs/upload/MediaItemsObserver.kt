/*
 * Pushes each new list of media items to the dialog's preview adapter, replacing the list it
 * shows.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import app.media.preview.IdentifiedItem

internal class MediaItemsObserver(
    private val dialog: UploadDialog,
) : (List<IdentifiedItem>) -> Unit {
    override fun invoke(items: List<IdentifiedItem>) {
        with(dialog) {
            previewAdapter.submitList(items)
        }
    }
}
