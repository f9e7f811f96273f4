/*
 * Grid fragment for the comments tab: it reports itself as the comments tab through a fixed true
 * flag and gets a CommentsViewModel scoped to itself from the shared factory.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid.comments

import androidx.lifecycle.ViewModelProvider

import com.symero.planyourgramScheduler.screens.reply.list.grid.GridViewModel
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyGridBaseFragment

class CommentsFragment(
    platform: String,
    accountId: Int?
) : ReplyGridBaseFragment(platform, accountId) {

    val repliesEnabled: Boolean = true

    override fun isCommentsTab() = repliesEnabled

    override fun createViewModel(): GridViewModel =
        ViewModelProvider(this, viewModelFactory)[CommentsViewModel::class.java]
}
