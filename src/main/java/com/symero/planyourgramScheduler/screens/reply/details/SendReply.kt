/*
 * Posts a reply for the current account, keyed by its uuid, through the Facebook or general
 * endpoint. On success it reloads comments for the reply's media; on failure it posts the error.
 */
package com.symero.planyourgramScheduler.screens.reply.details

import com.symero.planyourgramScheduler.data.model.reply.BodyReply

internal suspend fun ReplyDetailsViewModel.sendReply(
    body: BodyReply
) {
    mutableLoading.postValue(true)
    val addReplyResult = when (accountState.platform) {
        "FB" -> dataSource.sendFacebookReply(accountState.accountUuid, body)
        else -> dataSource.sendReply(accountState.accountUuid, body)
    }
    if (addReplyResult.success != null) {
        fetchComments(body.mediaId.orEmpty())
    }
    val failure = addReplyResult.failure
    if (failure != null) {
        mutableError.postValue(Pair(
            failure.message.replace("\"", ""),
            failure.type
        ))
    }
    mutableLoading.postValue(false)
}
