/*
 * Locks or unlocks the whole create-page form with a single flag. Most views receive the flag
 * through setTouchBlocker. Four views get it as isEnabled instead: the unread messages label, the
 * expired image, the caption input and the info icon. The views come from the title, media,
 * schedule, footer, note, sheet and stats bindings, along with TikTok and YouTube option blocks,
 * so a new form control stays active unless it is added here.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.setTouchBlocker

class ScheduleFieldsEnabler(
    private val activity: CreatePageActivity
): (Boolean) -> Unit
{
    override fun invoke(enabled: Boolean)
    {
        activity.binding.apply {

            titleBinding.selectedStateView.setTouchBlocker(enabled)

            likesView.setTouchBlocker(enabled)

            bottomBinding.tvMessagesUnread.isEnabled = enabled
            titleBinding.imgScheduledExpired.isEnabled = enabled

            captionInput.isEnabled = enabled

            mediaBinding.infoIcon.isEnabled = enabled
            mediaBinding.crossPostSwitch.setTouchBlocker(enabled)
            dateView.setTouchBlocker(enabled)

            (bottomBinding.tvApprovedPosts as View).setTouchBlocker(enabled)
            addIcon.setTouchBlocker(enabled)
            footerBinding.layoutRoot.setTouchBlocker(enabled)
            scheduleBinding.dashedText.setTouchBlocker(enabled)

            // Inside this apply block, the names blockWhoCanViewThisVideo and the TikTok check
            // boxes resolve against feedRecycler first and then against the outer binding.
            feedRecycler.apply {

                blockWhoCanViewThisVideo.setTouchBlocker(enabled)
                cbDuetTiktok.setTouchBlocker(enabled)
                cbStitchTiktok.setTouchBlocker(enabled)
                cbCommentTiktok.setTouchBlocker(enabled)
                discloseContentView.setTouchBlocker(enabled)
            }

            // The YouTube option blocks below resolve against noteBinding as the receiver of this
            // apply block.
            noteBinding.apply {

                blockYoutubeMadeForKids.setTouchBlocker(enabled)
                blockYoutubeVisibility.setTouchBlocker(enabled)
                blockYoutubePlaylists.setTouchBlocker(enabled)
                blockYoutubeLicense.setTouchBlocker(enabled)
                blockYoutubeCategory.setTouchBlocker(enabled)
                blockYoutubeTags.setTouchBlocker(enabled)
            }

            sheetBinding.tvActivateAutopost.setTouchBlocker(enabled)

            statsBinding.footerContainer.setTouchBlocker(enabled)
            statsBinding.enabledSwitch.setTouchBlocker(enabled)
        }
    }
}
