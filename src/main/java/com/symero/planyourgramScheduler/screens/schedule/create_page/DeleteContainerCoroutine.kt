/*
 * Routes deletion of the edited container by its origin, and other origins only signal success.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.FromType

internal suspend fun CreatePageViewModel.deleteContainerCoroutine(deletePermanently: Boolean) {
    // With no edited container, nothing is deleted and no success is signalled.
    val updatedContainer = state.updatedContainer ?: return
    when (updatedContainer.fromType) {
        FromType.GRID -> deleteFromGrid(updatedContainer.id, deletePermanently)
        FromType.MEDIA_COLLECTION -> deleteFromMediaCollection(updatedContainer)
        else -> deleteSuccess.value = Unit
    }
}
