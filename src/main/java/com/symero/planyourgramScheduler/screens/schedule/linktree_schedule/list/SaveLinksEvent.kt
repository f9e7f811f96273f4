/*
 * Turns the listed links into save-ready tags and emits them. If any title is empty, it emits a
 * warning instead, unless the caller chose to ignore it. Each tag position becomes a fraction of
 * the image bounds.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import com.symero.planyourgramScheduler.data.model.media.LinktreeTag

import kotlin.math.round

/**
 * Passing true skips the empty-title check and saves straight away.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.onSaveLinksEvent(ignoreWarning: Boolean) {
    val hasEmptyTitle = uiState.value.links.any { !it.hasTitle }
    if (hasEmptyTitle && !ignoreWarning) events.emit(ShowEmptyTitleWarningAlert.INSTANCE) else {
        val imageBounds = state.imageBounds
        val isVideo = uiState.value.isVideo
        // zip stops at the shorter of the links and linkTags lists, so any extra entries are
        // dropped.
        val list = uiState.value.links
            .zip(
                other = uiState.value.linkTags
            ) { link, tag ->
                // Pairs whose indexes differ are dropped
                if (link.index != tag.index) return@zip null
                // Adding halfSize turns the stored corner offset into the centre of the tag, and a
                // null coordinate stays null.
                val tagX: Float? = tag.x?.plus(LinktreeListDimens.halfSize)
                val tagY: Float? = tag.y?.plus(LinktreeListDimens.halfSize)
                val xZeroToOne: Float? = tagX?.let { x: Float ->
                    val left = imageBounds.left
                    val right = imageBounds.right
                    val xSize = right - left
                    // For example, left 100, right 300 and x 182.74 give 0.4137, and rounding
                    // 41.37 to 41 gives 0.41.
                    val xx = (x - left) / xSize
                    // Round to the nearest 2 decimal places
                    round(xx * 100) / 100f
                }
                val yZeroToOne: Float? = tagY?.let { y: Float ->
                    val top = imageBounds.top
                    val bottom = imageBounds.bottom
                    val ySize = bottom - top
                    val yy = (y - top) / ySize
                    // Round to the nearest 2 decimal places
                    round(yy * 100) / 100f
                }
                val title = link.title
                val url = link.url
                // For videos, every coordinate is forced to 0.5, which ignores the tag positions.
                LinktreeTag(
                    if (isVideo) .5f else xZeroToOne,
                    if (isVideo) .5f else yZeroToOne,
                    title,
                    url,
                    if (isVideo) .5f else yZeroToOne,
                    if (isVideo) .5f else xZeroToOne
                )
            }
            .filterNotNull()
        events.emit(SaveLinks(ArrayList(list)))
    }
}
