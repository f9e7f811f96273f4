/*
 * Grid fragment for the mentions tab: it never reports itself as the comments tab and gets a
 * MentionsViewModel scoped to itself from the shared factory.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid.mentions

import androidx.lifecycle.ViewModelProvider

import com.symero.planyourgramScheduler.screens.reply.list.grid.GridViewModel
import com.symero.planyourgramScheduler.screens.reply.list.grid.ReplyGridBaseFragment

class MentionsFragment(platform: String, accountId: Int?) :
    ReplyGridBaseFragment(platform, accountId) {

    override fun isCommentsTab() = false

    override fun createViewModel(): GridViewModel =
        ViewModelProvider(this, viewModelFactory)[MentionsViewModel::class.java]

}
