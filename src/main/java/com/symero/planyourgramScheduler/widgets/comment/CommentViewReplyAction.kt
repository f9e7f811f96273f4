/*
 * Forwards to the comment view's onReplyClick and returns its Boolean result unchanged.
 */
package com.symero.planyourgramScheduler.widgets.comment

internal class CommentViewReplyAction(private val commentView: CommentView) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return commentView.onReplyClick()
    }
}
