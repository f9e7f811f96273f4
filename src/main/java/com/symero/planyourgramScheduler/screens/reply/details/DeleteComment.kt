/*
 * Deletes a comment through the Facebook or general endpoint, chosen by platform, reloads the
 * post's comments on success and posts any failure's message and type as an error, all wrapped in
 * a loading flag.
 */
package com.symero.planyourgramScheduler.screens.reply.details

internal suspend fun ReplyDetailsViewModel.deleteComment(
    accountId: Int,
    commentId: String,
    postId: String
) {
    mutableLoading.postValue(true)
    val deleteResult = when (accountState.platform) {
        "FB" -> dataSource.deleteFacebookComment(accountId, commentId)
        else -> dataSource.deleteComment(accountId, commentId)
    }
    if (deleteResult.success != null) {
        fetchComments(postId)
    }
    val failure = deleteResult.failure
    if (failure != null) {
        mutableError.postValue(Pair(
            failure.message,
            failure.type
        ))
    }
    // Runs after any reload, whose own fetchComments call has already cleared the flag once.
    mutableLoading.postValue(false)
}
