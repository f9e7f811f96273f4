package com.symero.planyourgramScheduler.screens.schedule.create_page

/**
 * Click handler for a media's "more" button: opens a [MediaOptionDialog]
 * with delete and download callbacks (in that assignment order).
 */
internal class MoreMediaClickAction(
    private val activity: CreatePageActivity,
    private val id: Int,
    private val mediaUrl: String,
) : (() -> Unit) {
    override fun invoke() {
        MediaOptionDialog().apply {
            onDeleteMedia = DeleteMediaDialogAction(this@MoreMediaClickAction.activity, this@MoreMediaClickAction.id)
            onDownloadMedia = DownloadMediaAction(this@MoreMediaClickAction.activity, mediaUrl)
        }.run {
            // The dialog is shown only after both callbacks are assigned, so neither option can
            // fire while still unset.
            show(this@MoreMediaClickAction.activity.supportFragmentManager, "")
        }
    }
}
