/*
 * Opens the add-link dialog at a dropped point. It does so only while fewer than five links exist
 * and the point lies inside the image bounds.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import geometry.PackedOffset

internal suspend fun LinktreeScheduleLinksViewModelImpl.onAddNewLinkFromImageEvent(offset: Long) {
    val linksCount = uiState.value.links.size
    if (linksCount < 5) {
        val x = PackedOffset.getX(offset)
        val y = PackedOffset.getY(offset)
        // Both bound checks include the edges, so a point exactly on the border still counts.
        val isXDrag = state.imageBounds.run { left <= x && x <= right }
        val isYDrag = state.imageBounds.run { top <= y && y <= bottom }
        // True once at least one link exists.
        val isEdit = uiState.value.links.isNotEmpty()
        if (isXDrag && isYDrag) events.emit(ShowAddNewLink(offset, isEdit))
    }
}
