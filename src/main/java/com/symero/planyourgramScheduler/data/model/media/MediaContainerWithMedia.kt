/*
 * Loads a MediaContainer with all Media rows that share its mediaContainerId, through Room's
 * @Relation.
 */
package com.symero.planyourgramScheduler.data.model.media

import androidx.room.Embedded
import androidx.room.Relation

data class MediaContainerWithMedia(
    @Embedded
    val mediaContainer: MediaContainer,
    @Relation(
        parentColumn = "mediaContainerId",
        entityColumn = "mediaContainerId"
    )
    val medias: List<Media>
) {
    fun getCorrectPreviewUrl(): String {
        // The preview comes from the media with the lowest sort, with a null sort counted as 0;
        // with no media the result is an empty string.
        val media = medias?.minByOrNull { it.sort ?: 0 }
        return media?.thumbUrl ?: ""
    }
}
