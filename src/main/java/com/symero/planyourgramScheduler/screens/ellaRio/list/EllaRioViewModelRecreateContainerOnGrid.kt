/*
 * Recreates a media container on the grid from its stored collection, after checking two upload
 * quotas. The numeric id loads the container and its medias. Their total count and video count are
 * checked against the media limit and the monthly video limit. If a limit would be exceeded, that
 * limit is posted to uploadLive or deleteConfirmLive and nothing is recreated. On success the type
 * goes to snackbarLive, and updateBrandLimits refreshes the account's limits on the IO dispatcher.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt.getUploadedMediaTotal
import extensions.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun EllaRioViewModel.recreateContainerOnGrid(
    containerId: String,
    containerType: ContainerType,
) {
    val intValue = containerId.toIntOrNull()
    // A non-numeric id ends the call without posting anything.
    intValue ?: return
    val mediaContainerAndMediasWithId = dataSource.getMediaContainerAndMediasWithId(intValue) ?: return
    val newPostsCount = mediaContainerAndMediasWithId.medias.size
    val mediaUploadsCountLimit = state.mediaUploadsCountLimit
    // A null limit skips this check; with 48 uploaded, 3 new and a limit of 50, the sum of 51
    // exceeds it, so the call stops.
    if (mediaUploadsCountLimit != null
        && getUploadedMediaTotal(state.currentBrand) + newPostsCount > mediaUploadsCountLimit
    ) {
        uploadLive.postValue(mediaUploadsCountLimit.intOrZero())
        return
    }

    val newVideoPostCount = mediaContainerAndMediasWithId.medias.filter {
        it.isVideoResource
    }.size
    val videoUploadsCountLimit = state.videoUploadsCountLimit
    if (videoUploadsCountLimit != null
        && state.uploadedVideosCountMonth + newVideoPostCount > videoUploadsCountLimit
    ) {
        deleteConfirmLive.postValue(videoUploadsCountLimit.intOrZero())
        return
    }

    val selectedAccountId = state.activeUser.activeAccountId ?: return
    deleteEnabledLive.postValue(true)
    intValue.let {
        val result = dataSource.recreateFromMediaCollection(
            selectedAccountId,
            containerType,
            it,
            state.platform,
        )
        deleteEnabledLive.postValue(false)
        if (result.success != null) {
            snackbarLive.postValue(containerType)
            viewModelScope.launch(Dispatchers.IO) {

                updateBrandLimits()

            }
        }
    }
}
