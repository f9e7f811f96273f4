package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.Media

/**
 * Registers videos whose conversion is still in progress and removes
 * videos whose conversion has finished from the conversion list
 *
 * @param medias videos/media of a post
 * @param containerId identifier that will use to assign these mediaToUpload
 */
internal suspend fun CreatePageViewModel.checkMediasToUploadStatus(medias: List<Media>?, containerId: Int) {
    // A null media list is treated as empty, so nothing is added or removed.
    val videoMedias = medias.orEmpty().filter { it.isVideoResource() }
    // collect ids of conversions that are in progress
    val conversions: List<Int> = videoMedias.filter { it.convertInProgress }.mapNotNull { it.id }

    // collect ids of conversions that have finished
    val removedConversions: List<Int> = videoMedias.filter { it.convertFinished }.mapNotNull { it.id }

    // Medias without an id are dropped from both lists, and each data source call is skipped when
    // its list is empty.
    val toAdd = conversions.isNotEmpty()
    val toRemove = removedConversions.isNotEmpty()

    // Conversions still in progress are assigned to containerId; finished ones are removed without
    // a container.
    if (toAdd) dataSource.addMediasToConvert(conversions, containerId)
    if (toRemove) dataSource.removeMediasToConvert(removedConversions)
}
