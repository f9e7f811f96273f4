/*
 * The accent callback of the email-mismatch dialog. It sends OnGoToSettings to the activity's
 * Linktree view model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnGoToSettings

class LinktreeUpdateEmailAction(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        activity.linktreeViewModel().onEvent(OnGoToSettings.INSTANCE)
    }
}
