/*
 * On a click, reads the activity's current linktreeRetryCallback and runs it. The clicked view is
 * not used.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

class ConnectLinktreeSuspendAction(private val activity: CreatePageActivity) {

    operator fun invoke(view: View) {
        val retryCallback = activity.linktreeRetryCallback
        retryCallback()
    }
}
