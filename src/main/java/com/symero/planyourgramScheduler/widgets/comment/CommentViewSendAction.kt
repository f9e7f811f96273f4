/*
 * Passes the typed text and the bound comment's id to onSendClick, skipping the call when that id
 * is null.
 */
package com.symero.planyourgramScheduler.widgets.comment

internal class CommentViewSendAction(private val commentView: CommentView) : Function1<String, Unit> {
    override fun invoke(text: String) {
        with(commentView) {
            commentWithReplies?.comment?.id?.let {
                onSendClick(text, it)
            }
        }
    }

}
