/*
 * Starts the copy-and-post flow as a no-argument callback. Inside runAfterChecks it goes on only
 * when the activity is not busy and validate(false) passes. An empty post list produces an error
 * message instead. Otherwise it launches the view model's dialog-or-post check and records a
 * Mixpanel event.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isEmptyList
import com.symero.planyourgramScheduler.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CopyAndPostFlowAction(private val activity: CreatePageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.runAfterChecks {
            if (!activity.isBusy() && activity.validate(false)) {
                if (activity.currentPostItems().isEmptyList()) {
                    activity.showError(R.string.nothing_to_post_error_title)
                    // This returns from the lambda only, so an empty list starts no coroutine and
                    // logs no analytics event.
                    return@runAfterChecks
                }

                val viewModel = activity.viewModel
                // The coroutine runs in viewModelScope on the IO dispatcher, so its lifetime
                // follows the view model, not this callback.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.checkShouldShowPostDialogAndPost()
                }

                // This runs right after launch without waiting, so the event is recorded before
                // posting finishes or fails.
                MixpanelHelper.setPushToken(activity, "Started Copy and Post")
            }
        }
    }
}
