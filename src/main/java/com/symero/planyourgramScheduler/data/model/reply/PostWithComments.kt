/*
 * Groups one InstaGridImage post with its comments, each comment already paired with its own
 * replies.
 */
package com.symero.planyourgramScheduler.data.model.reply

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

data class PostWithComments(
    val post: InstaGridImage,
    val comments: List<CommentWithReplies>
)
