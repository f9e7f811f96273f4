/*
 * Handles the post-now tap by branching on the selected platform string. Every branch checks
 * editor rights first and shows a role toast if they are missing. Next, if checkScheduleLimit()
 * returns true, the activity gets a "copy-and-post" action. Otherwise FB, both LinkedIn types and
 * YouTube go straight to the view model's media metadata check, while Pinterest must pass
 * canPostNow and a confirmation dialog first. Any other platform returns without doing anything.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.utils.MediaUtils

class BottomNavPostNowAction(private val activity: CreatePageActivity) {

    operator fun invoke(view: View) {
        when (activity.selectedPlatform()) {
            "FB",
            "LINKEDIN_PAGES",
            "LINKEDIN_PERSONAL",
            -> {
                // The role check comes before the limit check, so a non-editor sees only the
                // toast, even when checkScheduleLimit() would return true.
                if (!activity.viewModel().state.isEditor) {
                    MediaUtils.showInvalidRoleToast(activity)
                } else if (activity.viewModel().checkScheduleLimit()) activity.handlePostAction("copy-and-post")
                else {
                    activity.viewModel().checkMediaMetadataForPostNow()
                }
            }

            "YOUTUBE" -> {
                // This branch follows the same steps as the FB and LinkedIn branch above.
                if (!activity.viewModel().state.isEditor) {
                    MediaUtils.showInvalidRoleToast(activity)
                } else if (activity.viewModel().checkScheduleLimit()) activity.handlePostAction("copy-and-post")
                else {
                    activity.viewModel().checkMediaMetadataForPostNow()
                }
            }

            "PINTEREST" -> {
                if (!activity.viewModel().state.isEditor) {
                    MediaUtils.showInvalidRoleToast(activity)
                } else if (activity.viewModel().checkScheduleLimit()) activity.handlePostAction("copy-and-post")
                else {
                    // When canPostNow(true) returns false, no dialog is shown. The accent button
                    // runs PostNowPublishAction, which calls postNowContainer(), so on Pinterest
                    // publishing starts only after the user confirms.
                    if (activity.canPostNow(true)) {
                        RegularBottomTwoOptionsDialog
                            .newInstance(
                                icon = R.drawable.ic_dialog_bottom_question,
                                title = activity.getString(R.string.post_now_title),
                                subtitle = activity.getString(R.string.post_now_sub_title_pinterest),
                                accentButtonText = R.string.post_now_publish,
                                grayButtonText = R.string.post_now_cancel,
                                onAccentButtonCallback = PostNowPublishAction(activity)
                            ).show(
                                activity.supportFragmentManager,
                                ""
                            )
                    }
                }
            }

            else -> return
        }
    }
}
