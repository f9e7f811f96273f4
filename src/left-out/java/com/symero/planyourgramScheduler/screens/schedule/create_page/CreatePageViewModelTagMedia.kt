/*
 * Tags media into the state's current container, passing any failure message to errorMessage.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.Media

suspend fun CreatePageViewModel.tagMedia(media: Media) {
    // With no container it returns early, leaving isLoading untouched.
    val containerId = state.mediaContainer?.id ?: return
    val containerType = state.containerType
    isLoading.i(true)
    dataSource.tagMedia(media, containerId, containerType).failure?.let {
        errorMessage.i(it.message)
    }
    isLoading.i(false)
}
