package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.showKeyboard

/**
 * Click handler of the comment button: shows a limitation for Instagram-login accounts,
 * a notice when comments are not allowed, and otherwise opens the comment editor.
 */
internal suspend fun CreatePageActivity.onCommentClickAction(view: View) {
    when {
        // Instagram-login accounts always get the limitation message, whether or not first
        // comments are allowed.
        viewModel.getIgPlatform() == IgPlatform.ig_login ->
            showLimitation(R.string.limitation_comment_ig_login)

        !viewModel.state.isFirstCommentAllowed -> showCommentNotAllowed()

        else ->
            with(binding.titleBinding) {
                // The block's views under the binding's names (layout_first_comment).
                val etComment = imgScheduledExpired as AppCompatEditText
                val tvAddNewComment = selectedStateView
                val groupCommentEdit = evriNiaLayout
                val tvTagsCommentCount = txtStrategy
                // First open: swap the "add new comment" label for the edit group
                if (etComment.visibility == View.GONE) {
                    tvAddNewComment.hide()
                    groupCommentEdit.show()
                    // Facebook hides the tag count but keeps its layout space.
                    if (this@onCommentClickAction.platform == "FB") tvTagsCommentCount.visibility = View.INVISIBLE
                }
                // Runs on every click, not only the first open, refocusing the editor.
                etComment.showKeyboard()
                // Places the cursor at the end of the current text.
                etComment.setSelection(etComment.length())
            }
    }
}
