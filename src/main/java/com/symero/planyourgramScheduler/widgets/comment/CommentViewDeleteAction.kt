/*
 * Clears the comment row's background and hides its delete icon, then hands the comment id, or an
 * empty string if none is bound, to onDeleteClick.
 */
package com.symero.planyourgramScheduler.widgets.comment

import android.graphics.Color
import android.view.View

internal class CommentViewDeleteAction(private val commentView: CommentView) : Function0<Unit> {
    override fun invoke() {
        with(commentView) {
            constraintParent.setBackgroundColor(Color.TRANSPARENT)
            imageViewDelete.visibility = View.INVISIBLE
            onDeleteClick(
                this.commentWithReplies?.comment?.id ?: ""
            )
        }
    }
}
