/*
 * Shows a celebration dialog and picks its title from the account platform in the view model
 * state. For Instagram accounts, the activity's container type also feeds into the title. Every
 * branch passes the same tip message, top icon and subtitle, and shows the dialog on the
 * activity's support fragment manager, so only the title resource differs. IG_PERSONAL and
 * IG_BUSINESS map POST, STORY and REEL to the same three titles. FB, YOUTUBE, PINTEREST and TIKTOK
 * each use one post title whatever the container type.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog

class CreatePageObserveLambda29(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The platform is matched as an exact, case-sensitive string in a when statement with no
        // else. Any value not listed here shows no dialog at all.
        when (activity.viewModel.state.accountPlatform) {
            "IG_PERSONAL" -> {
                // Only the Instagram branches read the container type; for example, REEL selects
                // the instagram reel title. A container type other than POST, STORY or REEL shows
                // nothing.
                when (activity.containerType) {
                    // The fragment manager is passed positionally as the last argument, after the
                    // named resource ids, so it must stay in that position.
                    ContainerType.POST -> CelebrationDialog.showCelebrationDialog(
                        messageId = R.string.celebration_schedule_tip,
                        topIconId = R.drawable.background_whats_new_tip_variant,
                        titleId = R.string.celebration_schedule_instagram_post,
                        messageDetailsId = R.string.celebration_schedule_subtitle,
                        activity.supportFragmentManager
                    )
                    ContainerType.STORY -> CelebrationDialog.showCelebrationDialog(
                        messageId = R.string.celebration_schedule_tip,
                        topIconId = R.drawable.background_whats_new_tip_variant,
                        titleId = R.string.celebration_schedule_instagram_story,
                        messageDetailsId = R.string.celebration_schedule_subtitle,
                        activity.supportFragmentManager
                    )
                    ContainerType.REEL -> CelebrationDialog.showCelebrationDialog(
                        messageId = R.string.celebration_schedule_tip,
                        topIconId = R.drawable.background_whats_new_tip_variant,
                        titleId = R.string.celebration_schedule_instagram_reel,
                        messageDetailsId = R.string.celebration_schedule_subtitle,
                        activity.supportFragmentManager
                    )
                }
            }
            "IG_BUSINESS" -> {
                // Business accounts mirror the personal branch case for case, so a title change
                // for Instagram has to be made in both branches.
                when (activity.containerType) {
                    ContainerType.POST -> CelebrationDialog.showCelebrationDialog(
                        messageId = R.string.celebration_schedule_tip,
                        topIconId = R.drawable.background_whats_new_tip_variant,
                        titleId = R.string.celebration_schedule_instagram_post,
                        messageDetailsId = R.string.celebration_schedule_subtitle,
                        activity.supportFragmentManager
                    )
                    ContainerType.STORY -> CelebrationDialog.showCelebrationDialog(
                        messageId = R.string.celebration_schedule_tip,
                        topIconId = R.drawable.background_whats_new_tip_variant,
                        titleId = R.string.celebration_schedule_instagram_story,
                        messageDetailsId = R.string.celebration_schedule_subtitle,
                        activity.supportFragmentManager
                    )
                    ContainerType.REEL -> CelebrationDialog.showCelebrationDialog(
                        messageId = R.string.celebration_schedule_tip,
                        topIconId = R.drawable.background_whats_new_tip_variant,
                        titleId = R.string.celebration_schedule_instagram_reel,
                        messageDetailsId = R.string.celebration_schedule_subtitle,
                        activity.supportFragmentManager
                    )
                }
            }
            "FB" -> {
                // From here on, each platform ignores the container type and passes its own post
                // title resource, even for a story or reel container.
                CelebrationDialog.showCelebrationDialog(
                    messageId = R.string.celebration_schedule_tip,
                    topIconId = R.drawable.background_whats_new_tip_variant,
                    titleId = R.string.celebration_schedule_title_facebook_post,
                    messageDetailsId = R.string.celebration_schedule_subtitle,
                    activity.supportFragmentManager
                )
            }
            "YOUTUBE" -> {
                // YouTube uses the youtube post title with the shared message, icon and subtitle.
                CelebrationDialog.showCelebrationDialog(
                    messageId = R.string.celebration_schedule_tip,
                    topIconId = R.drawable.background_whats_new_tip_variant,
                    titleId = R.string.celebration_schedule_title_youtube_post,
                    messageDetailsId = R.string.celebration_schedule_subtitle,
                    activity.supportFragmentManager
                )
            }
            "PINTEREST" -> {
                // Pinterest uses the pinterest post title with the shared message, icon and
                // subtitle.
                CelebrationDialog.showCelebrationDialog(
                    messageId = R.string.celebration_schedule_tip,
                    topIconId = R.drawable.background_whats_new_tip_variant,
                    titleId = R.string.celebration_schedule_title_pinterest_post,
                    messageDetailsId = R.string.celebration_schedule_subtitle,
                    activity.supportFragmentManager
                )
            }
            "TIKTOK" -> {
                // TikTok is the last matched platform; any string after this point falls through
                // without showing a dialog.
                CelebrationDialog.showCelebrationDialog(
                    messageId = R.string.celebration_schedule_tip,
                    topIconId = R.drawable.background_whats_new_tip_variant,
                    titleId = R.string.celebration_schedule_title_tiktok_post,
                    messageDetailsId = R.string.celebration_schedule_subtitle,
                    activity.supportFragmentManager
                )
            }
        }
    }
}
