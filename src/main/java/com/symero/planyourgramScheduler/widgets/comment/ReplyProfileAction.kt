/*
 * Opens a reply author's profile: when the adapter's accountPlatform is "FB" it uses the reply's
 * fromUrl or an empty string, else it fills the insta_profile_url resource with the reply's
 * username.
 */
package com.symero.planyourgramScheduler.widgets.comment

import android.widget.TextView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.reply.Reply
import com.symero.planyourgramScheduler.utils.AppUtils

internal class ReplyProfileAction(private val adapter: RepliesAdapter, private val reply: Reply, private val textView: TextView) : Function0<Unit> {
    override fun invoke() {
        AppUtils.openUrl(
            textView.context,
            if (adapter.accountPlatform == "FB") {
                reply.fromUrl ?: ""
            } else {
                textView.resources.getString(
                    R.string.insta_profile_url,
                    reply.username
                )
            }
        )
    }
}
