/*
 * Fetches the next page of published posts after the given token, posts any failure message to
 * loadingLive, then always fires a single event.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid.comments

import com.symero.planyourgramScheduler.data.model.ContainerType

import extensions.intOrZero

suspend fun CommentsViewModel.loadNextCommentPosts(
    accountId: Int,
    nextToken: String?,
    accountPlatform: String
) {
    val result = dataSource.fetchPublished(
        accountId = accountId.intOrZero(),
        type = ContainerType.POST,
        after = nextToken,
        token = accountPlatform
    )

    // A successful result posts nothing to loadingLive.
    result.failure?.let {
        loadingLive.postValue(it.message)
    }
    singleEvents.postValue(Unit)
}
