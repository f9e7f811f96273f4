/*
 * Passes the Boolean flag to setTouchBlocker on both the reconnect and the connect Linktree
 * account labels in the stats binding, treating the two labels alike.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.setTouchBlocker

class LinktreeVisibilityUpdater(
    private val activity: CreatePageActivity
): (Boolean) -> Unit
{
    override fun invoke(isPost: Boolean)
    {
        activity.binding.statsBinding.apply {

            tvReconnectLinktreeAccount.setTouchBlocker(isPost)
            tvConnectLinktreeAccount.setTouchBlocker(isPost)
        }
    }
}
