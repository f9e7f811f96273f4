/*
 * Room result that pairs one MediaContainer with three child lists, its Media, ContainerMessage
 * and ContainerMessageLog rows, each matched on mediaContainerId; Room fills each list with a
 * separate query.
 */
package com.symero.planyourgramScheduler.data.model.media

import androidx.room.Embedded
import androidx.room.Relation

data class MediaContainerWithMediaAndMessages(
    @Embedded
    val mediaContainer: MediaContainer,
    @Relation(
        parentColumn = "mediaContainerId",
        entityColumn = "mediaContainerId"
    )
    val medias: List<Media>,
    @Relation(
        parentColumn = "mediaContainerId",
        entityColumn = "mediaContainerId"
    )
    val messages: List<ContainerMessage>,
    @Relation(
        parentColumn = "mediaContainerId",
        entityColumn = "mediaContainerId"
    )
    val messageLogs: List<ContainerMessageLog>,
)
