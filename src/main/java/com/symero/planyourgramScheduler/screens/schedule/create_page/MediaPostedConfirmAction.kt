/*
 * Handles a confirmed copy-and-post by recording a fixed label, clearing the notification for
 * pendingPostKey, dropping the current container from the pending sequence and then marking it
 * posted.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import copypost.CopyAndPostNotifier
import app.survey.SurveyUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Tracks the confirmed copy-and-post, removes the current container from the pending sequence and marks it as posted. */
internal class MediaPostedConfirmAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        MixpanelHelper.setPushToken(activity, "Confirmed Copy and Post")
        CopyAndPostNotifier.clearPendingNotification(activity.applicationContext, activity.pendingPostKey)
        val vm = activity.createPageViewModel
        val containerId = vm.state.updatedContainer.let { SurveyUtils.intOrZero(it?.id) }
        vm.account.removeContainerIdFromCopyAndPostPendingSequence(containerId)
        // setContainerPosted runs on Dispatchers.IO in viewModelScope, so invoke returns before it
        // finishes and clearing the view model cancels it.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.setContainerPosted()
        }
    }
}
