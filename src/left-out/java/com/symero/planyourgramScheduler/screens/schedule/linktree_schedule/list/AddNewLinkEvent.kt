package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import app.jalmeria.k_2

/**
 * Places a new link icon centred on the image, e.g. bounds 0..200 gives x 100 minus half the icon
 * size.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.onAddNewLinkEvent() {
    val imgItemOffset = state.imageBounds.run {
        // Center of the image bounds, shifted back by half the link icon size
        val xSize = c - a
        val xMid = xSize / 2
        val ySize = d - b
        val yMid = ySize / 2
        k_2.a(
            xMid + a - HALF_LINK_ICON_DP_SIZE,
            yMid + b - HALF_LINK_ICON_DP_SIZE,
        )
    }
    val isEdit = uiState.value.links.isNotEmpty()
    events.emit(ShowAddNewLink(imgItemOffset, isEdit))
}
