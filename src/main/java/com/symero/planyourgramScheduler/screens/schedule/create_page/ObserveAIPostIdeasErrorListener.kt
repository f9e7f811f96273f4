/*
 * Shows each AI post-ideas error message it receives as a toast on the activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import toast.ToastUtils

class ObserveAIPostIdeasErrorListener(private val activity: CreatePageActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {
        ToastUtils.show(activity, it)
    }
}
