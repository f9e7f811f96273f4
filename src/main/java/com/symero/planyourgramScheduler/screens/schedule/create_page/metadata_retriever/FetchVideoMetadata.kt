/*
 * Fetches video metadata through the view model of the callback, which must be a
 * CreatePageActivity, and casts the result to VideoMetadata or null.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever

import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import metadata.VideoMetadata

internal suspend fun fetchVideoMetadata(
    collectionCallback: MetadataCallback,
    mediaId: Int,
    mediaUrl: String
): VideoMetadata? {
    return (collectionCallback as CreatePageActivity).viewModel.getVideoMetadata(
        mediaId,
        mediaUrl
    ) as VideoMetadata?
}
