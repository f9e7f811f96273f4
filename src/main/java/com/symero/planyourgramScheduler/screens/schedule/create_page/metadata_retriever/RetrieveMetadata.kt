/*
 * Fetches metadata for every draft media in parallel, checks each result with the activity's view
 * model, and writes any failures into the view model's state on the main thread. Each media gets
 * its own async job in the receiver scope, taking the video or image path by isVideoResource. All
 * jobs are awaited together, so an exception from one surfaces at awaitAll. If any media fails
 * validation, the matching drafts get their error, an error label is chosen by container type,
 * auto-posting is turned off and the list is posted to observers; otherwise the errors are reset.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError
import draft.media.DraftMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import extensions.intOrZero

internal suspend fun CoroutineScope.retrieveMetadata(
    drafts: List<Media>,
    collectionCallback: MetadataCallback
) {
    val metadataRetrievers = drafts.map { draft ->
        val mediaId = draft.id.intOrZero()
        // A missing URL becomes empty, which makes URL parsing throw on the image path so that
        // fetch returns null.
        val mediaUrl = draft.url ?: ""

        return@map when (draft.isVideoResource) {
            true -> this.async {
                fetchVideoMetadata(collectionCallback, mediaId, mediaUrl)
            }

            false -> this.async {
                fetchImageMetadata(mediaId, mediaUrl)
            }
        }
    }
    // Null results are dropped, so those media get no error entry and pass as valid below.
    val mediaMetadata = metadataRetrievers.awaitAll().filterNotNull()

    val viewModel = (collectionCallback as CreatePageActivity).viewModel

    val mediaErrorMap = buildMap<Int, MediaMetaDataError> {
        mediaMetadata.forEach { meta ->
            val result = viewModel.validateMedia(meta)
            // A null result from validateMedia means no error, and with duplicate ids the last
            // error wins.
            if (result != null) put(meta.id, result)
        }
    }

    // Written on the main thread, as the account and media subscriptions write the state.
    withContext(Dispatchers.Main) {
        if (mediaErrorMap.isNotEmpty()) {
            val updatedDraftMedias =
                viewModel.state.draftMedias.map { media ->
                    if (media is DraftMedia) {
                        // Errors are matched by the media's id (0 for a media that had none).
                        val err = mediaErrorMap[media.mediaId]
                        if (err != null) DraftMedia.copyWithError(media, err) else media
                    } else {
                        media
                    }
                }

            // The label is set from the draft's container type whenever at least one media has an
            // error.
            viewModel.uiState.update {
                it.copy(
                    tiktokPermissionLostErrorLabelRes = when (viewModel.state.draftContainerType) {
                        ContainerType.POST -> R.string.auto_post_error_video_meta_data_general
                        ContainerType.STORY -> R.string.auto_post_story_error_video_meta_data_general
                        ContainerType.REEL -> R.string.auto_post_reel_error_video_meta_data_general
                    }
                )
            }

            val updatedState = viewModel.state.run {
                this.copy(
                    updatedContainer = updatedContainer?.copy(canAutoPost = false),
                    draftMedias = updatedDraftMedias
                )
            }
            // The state is replaced as a whole, so the new media list and the disabled auto-post
            // flag take effect together.
            viewModel.state = updatedState

            viewModel.progressUploadingLive.postValue(viewModel.state.draftMedias)
        } else {
            viewModel.resetMediaErrors()
        }
    }
}
