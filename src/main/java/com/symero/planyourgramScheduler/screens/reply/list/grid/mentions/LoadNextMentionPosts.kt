/*
 * Loads the next page of mentions from the platform's own source after the given token, reports
 * any failure message through loadingLive, then fires a single event.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid.mentions

suspend fun MentionsViewModel.loadNextMentionPosts(
    accountPlatform: String,
    accountId: Int,
    nextToken: String?
) {
    // Only Instagram Business and Facebook accounts have mentions to load
    val result = when (accountPlatform) {
        "IG_BUSINESS" -> dataSource.fetchInstagramMentions(accountId, nextToken)
        "FB" -> dataSource.fetchFacebookMentions(accountId, nextToken)
        else -> return
    }

    result.failure?.let {
        loadingLive.postValue(it.message)
    }
    // Other platforms return early from the when, so neither post happens for them.
    singleEvents.postValue(Unit)
}
