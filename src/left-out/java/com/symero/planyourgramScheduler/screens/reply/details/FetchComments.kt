package com.symero.planyourgramScheduler.screens.reply.details

/**
 * Routing follows the loaded platform, so call this after the account state is loaded.
 */
internal suspend fun ReplyActivityViewModel.fetchComments(postId: String) {
    mutableLoading.value = true
    when (accountState.platform) {
        "FB" -> fetchFBComments(postId)
        else -> fetchInstagramComments(postId)
    }
    mutableLoading.value = false
}
