/*
 * On each Unit event, scrolls the dialog's preview list back to its first position.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class ScrollToTopObserver(
    private val dialog: UploadDialog,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.binding.rvPreview.scrollToPosition(0)
    }
}
