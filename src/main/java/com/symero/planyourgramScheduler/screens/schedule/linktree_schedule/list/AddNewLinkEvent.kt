package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import geometry.PackedOffset

/**
 * Places a new link icon centred on the image, e.g. bounds 0..200 gives x 100 minus half the icon
 * size.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.onAddNewLinkEvent() {
    val imgItemOffset = state.imageBounds.run {
        // Center of the image bounds, shifted back by half the link icon size
        val xSize = right - left
        val xMid = xSize / 2
        val ySize = bottom - top
        val yMid = ySize / 2
        PackedOffset.pack(
            xMid + left - LinktreeListDimens.halfSize,
            yMid + top - LinktreeListDimens.halfSize,
        )
    }
    val isEdit = uiState.value.links.isNotEmpty()
    events.emit(ShowAddNewLink(imgItemOffset, isEdit))
}
