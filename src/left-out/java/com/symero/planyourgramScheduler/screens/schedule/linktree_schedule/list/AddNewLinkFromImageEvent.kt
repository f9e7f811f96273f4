package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import u0.c_2

/**
 * Ignores taps once five links exist or when the tap falls outside the image bounds, edges
 * included.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.onAddNewLinkFromImageEvent(offset: Long) {
    val linksCount = uiState.value.links.size
    if (linksCount < 5) {
        val x = c_2.d(offset)
        val y = c_2.e(offset)
        val isXDrag = state.imageBounds.run { a <= x && x <= c }
        val isYDrag = state.imageBounds.run { b <= y && y <= d }
        val isEdit = uiState.value.links.isNotEmpty()
        if (isXDrag && isYDrag) events.emit(ShowAddNewLink(offset, isEdit))
    }
}
