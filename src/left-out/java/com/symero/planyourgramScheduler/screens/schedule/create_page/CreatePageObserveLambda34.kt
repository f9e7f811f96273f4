/*
 * Keeps the team-chat icon area of the create page in step with a ReadMessageState. If the
 * activity was opened with the media-collection extra, it hides the chat icon, unread marker,
 * counter and approved container. Otherwise it shows the icon with a drawable chosen by state. The
 * approved container and counter follow the state's type, and the unread marker follows hasUnread.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import app.workspace.ApprovedMessageState
import app.workspace.HasMessagesState
import app.workspace.NoMessagesState
import com.symero.planyourgramScheduler.screens.models.ReadMessageState
import s1.h_2

class CreatePageObserveLambda34(
    private val activity: CreatePageActivity
) : (ReadMessageState) -> Unit {

    override fun invoke(p1: ReadMessageState) {
        with(activity.binding) {
            // The extra defaults to false, so an intent without it takes the visible branch.
            if (activity.intent.getBooleanExtra("EXTRA_FROM_MEDIA_COLLECTION", false)) {
                ivEvriNia.hide()
                ivMessagesUnread.hide()
                tvMessagesCount.hide()
                ivContainerApproved.hide()
            } else {
                ivEvriNia.show()

                ivContainerApproved.isVisible = p1 is ApprovedMessageState

                // ApprovedMessageState is tested before HasMessagesState. Every other state,
                // NoMessagesState included, gets the plain chat icon.
                ivEvriNia.setImageDrawable(
                    h_2.getDrawable(
                        activity,
                        when (p1) {
                            is ApprovedMessageState -> R.drawable.ic_team_collab_chat_approved
                            is HasMessagesState -> R.drawable.ic_team_collab_chat_has_messages
                            else -> R.drawable.ic_team_collab_chat
                        }
                    )
                )

                tvMessagesCount.apply {
                    if (p1 is HasMessagesState) {
                        show()
                        text = p1.countMessages
                    } else {
                        hide()
                    }
                }
                // NoMessagesState keeps the unread marker hidden even when hasUnread is true.
                activity.binding.ivMessagesUnread.isVisible = p1.hasUnread && p1 !is NoMessagesState
            }
        }
    }
}
