package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.data.model.media.Media

/**
 * Sets the container's stored media order to the order of postMedias, showing loading while the
 * update runs.
 */
internal suspend fun CreatePageViewModel.applyReelOrPinterestContainerSequence(postMedias: List<Media>) {
    isLoading.value = true
    // Medias are passed through the shared iterable helper before their identifiers are collected
    val ids = (IterableUtils.transform(27, postMedias) as Iterable<Media>).map { it.identifier }.toIntArray()
    dataSource.updateContainerSequence(state.containerType, ids)
    isLoading.value = false
}
