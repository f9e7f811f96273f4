/*
 * Opens the commenter's profile from the TextView's context: for the "FB" platform it uses the
 * comment's fromUrl, or an empty string, otherwise it fills the insta_profile_url string resource
 * with the comment's username.
 */
package com.symero.planyourgramScheduler.widgets.comment

import android.widget.TextView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal class CommentViewProfileAction(private val commentView: CommentView, private val textView: TextView) : Function0<Unit> {
    override fun invoke() {
        with(commentView) {
            AppUtils.openUrl(
                textView.context,
                if (accountPlatform == "FB") {
                    commentWithReplies?.comment?.fromUrl ?: ""
                } else {
                    textView.resources.getString(
                        R.string.insta_profile_url,
                        commentWithReplies?.comment?.username
                    )
                }
            )
        }
    }
}
