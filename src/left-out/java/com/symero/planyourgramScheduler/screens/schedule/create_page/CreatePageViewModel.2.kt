/*
 * Coroutine actions that send the current container's changes to dataSource, each reading its
 * inputs from state when it runs. The four remote actions raise isLoading before their calls and
 * lower it at the end, and any failure message goes to errorMessage. revertMedia chains two calls,
 * getting a revert URL and then saving it as the media of a post, story or reel. The two posting
 * actions fire pinterestBoardEvent on success, and the two dialog settings go to account without
 * touching isLoading.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import kotlinx.coroutines.launch
import java.util.Date

class CreatePageViewModel : ViewModel() {

    fun revertMedia(mediaUrl: String, mediaId: Int) {
        viewModelScope.launch {
            isLoading.value = true

            var revertUrl = ""
            val revertResponse = dataSource.revertUrl(mediaUrl = mediaUrl)

            // Without a successful revert there is nothing to update
            revertResponse.success?.let {
                revertUrl = it.data?.url ?: ""
            } ?: run {
                revertResponse.failure?.let {
                    errorMessage.value = it.message
                }
                isLoading.value = false
                return@launch
            }

            // The when covers POST, STORY and REEL, and mediaId serves as the id of whichever type
            // the container has.
            val mediaResponse = when (state.containerType) {
                ContainerType.POST -> dataSource.updatePostMedia(
                    postId = mediaId,
                    mediaUrl = revertUrl
                )
                ContainerType.STORY -> dataSource.updateStoryMedia(
                    storyId = mediaId,
                    mediaUrl = revertUrl
                )
                ContainerType.REEL -> dataSource.updateReelMedia(
                    reelId = mediaId,
                    mediaUrl = revertUrl
                )
            }

            // A failed media update only shows its message; the reverted URL from the first call
            // is not undone.
            mediaResponse.failure?.let {
                errorMessage.value = it.message
            }

            isLoading.value = false
        }
    }

    fun setContainerPosted() {
        viewModelScope.launch {
            // With no container the coroutine ends before isLoading is set, so nothing changes.
            val mediaContainer = state.mediaContainer ?: return@launch
            isLoading.value = true

            // postedAt is stamped with the current time in UTC before the container is sent, and
            // is restored to its previous value if the update fails.
            val previousPostedAt = mediaContainer.postedAt
            mediaContainer.postedAt = DateTimeUtils.formatUtc(Date())
            val response = dataSource.updateContainer(container = mediaContainer)

            // The event needs the nested success flag to be true; a success body carrying false
            // fires nothing and sets no error.
            if (response.success?.success == true) {
                pinterestBoardEvent.value = Unit
            }

            response.failure?.let {
                mediaContainer.postedAt = previousPostedAt
                errorMessage.value = it.message
            }

            isLoading.value = false
        }
    }

    fun postNowContainer() {
        viewModelScope.launch {
            val mediaContainer = state.mediaContainer ?: return@launch
            isLoading.value = true

            // As in setContainerPosted, failures here reach errorMessage.
            val response = dataSource.postNowContainer(mediaContainer)

            if (response.success?.success == true) {
                pinterestBoardEvent.value = Unit
            }

            response.failure?.let {
                errorMessage.value = it.message
            }

            isLoading.value = false
        }
    }

    /**
     * Only ever turns auto-posting on, and does nothing when state has no accountId.
     */
    fun setUserCanAutoPost() {
        viewModelScope.launch {
            val accountId = state.accountId ?: return@launch
            isLoading.value = true

            val canAutoPostResponse = dataSource.setAccountCanAutoPost(
                accountId = accountId,
                canAutoPost = true
            )

            canAutoPostResponse.failure?.let {
                errorMessage.value = it.message
            }

            isLoading.value = false
        }
    }

    fun setShouldShowPostDialog(shouldShow: Boolean) {
        viewModelScope.launch {
            // The key joins type and containerKey with no separator, so if type were "post" and
            // containerKey 12 the key would be "post12".
            account.setShouldShowPostDialog(
                key = "${state.containerType.type}${state.containerKey}",
                shouldShowDialog = shouldShow
            )
        }
    }

    fun setDontShowAIIdeasGeneratorModal() {
        // Fire-and-forget: the call shows no loading state and its result is not checked.
        viewModelScope.launch {
            account.setDontShowAIIdeasGeneratorModal()
        }
    }
}
