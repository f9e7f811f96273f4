/*
 * Groups one Comment with its list of Reply objects, with no serialization annotations.
 */
package com.symero.planyourgramScheduler.data.model.reply

import com.symero.planyourgramScheduler.data.model.instagram.Comment

data class CommentWithReplies(
    val comment: Comment,
    val replies: List<Reply>
)
