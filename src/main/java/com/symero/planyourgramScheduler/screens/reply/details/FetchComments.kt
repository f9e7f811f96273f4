/*
 * Reloads a post's comments from Facebook when the platform is "FB", else from Instagram, flagging
 * loading meanwhile.
 */
package com.symero.planyourgramScheduler.screens.reply.details

internal suspend fun ReplyDetailsViewModel.fetchComments(postId: String) {
    mutableLoading.postValue(true)
    when (accountState.platform) {
        "FB" -> fetchFBComments(postId)
        else -> fetchInstagramComments(postId)
    }
    mutableLoading.postValue(false)
}
