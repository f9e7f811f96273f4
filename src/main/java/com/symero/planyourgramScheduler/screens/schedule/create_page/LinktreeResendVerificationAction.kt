/*
 * The accent callback of the confirm-email dialog. It sends OnSendVerificationEmail to the
 * activity's Linktree view model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnSendVerificationEmail

class LinktreeResendVerificationAction(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        activity.linktreeViewModel().onEvent(OnSendVerificationEmail.INSTANCE)
    }
}
