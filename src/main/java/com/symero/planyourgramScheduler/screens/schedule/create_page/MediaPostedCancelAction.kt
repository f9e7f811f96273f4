/*
 * Handles a cancelled copy-and-post by recording a fixed label through MixpanelHelper, clearing
 * the pending notification for the activity's pendingPostKey and dropping the current container
 * from the account's pending sequence.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import copypost.CopyAndPostNotifier
import app.survey.SurveyUtils

/** Tracks the cancelled copy-and-post and removes the current container from the pending copy-and-post sequence. */
internal class MediaPostedCancelAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        MixpanelHelper.setPushToken(activity, "Cancelled Copy and Post")
        CopyAndPostNotifier.clearPendingNotification(activity.applicationContext, activity.pendingPostKey)
        val vm = activity.createPageViewModel
        // With no updated container, it?.id yields null, which is handed to SurveyUtils.intOrZero.
        val containerId = vm.state.updatedContainer.let { SurveyUtils.intOrZero(it?.id) }
        vm.account.removeContainerIdFromCopyAndPostPendingSequence(containerId)
    }
}
