/*
 * Binds a notification-centre list of two row kinds into a RecyclerView: a loading row and a full
 * notification row. getItemViewType maps each list item to type 1 or 2, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it. A full bind sets avatar, author,
 * type text, platform card, a spanned time/status line, media and badges, then calls
 * holder.bindNotification. The payload overload skips the full bind and only calls
 * bindNotification when an UPDATE_NOTIFICATION payload arrives.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.notifications.centre.model.ContainerApprovalStatus
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity
import com.symero.planyourgramScheduler.screens.notifications.centre.model.NotificationType
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import com.symero.planyourgramScheduler.utils.Period
import com.symero.planyourgramScheduler.utils.loadImageWithOptions
import com.symero.planyourgramScheduler.utils.flattenPayloads
import app.databinding.ProgressBarMediaBinding
import databinding.ViewHolderNotificationBinding
import rensalix.DiffCallback
import app.notification.centre.NotificationItem
import app.notification.centre.NotificationListItem
import app.notification.centre.NotificationLoadingItem
import payloads.NotificationPayloads
import com.symero.planyourgramScheduler.utils.FlowUtils
import ui.results.TipListAdapter

/**
 * Takes the lifecycle that scopes click collection and the callback handed to every view holder;
 * list diffing is driven by the shared itemCallback.
 */
class NotificationAdapter(
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val callback: NotificationCallback
) : TipListAdapter<NotificationListItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * The numbers returned here must match the cases in onCreateViewHolder, or that method throws
     * for the unmatched type.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is NotificationItem -> 2
            is NotificationLoadingItem -> 1
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationBaseViewHolder -> {
                (holder.callback as NotificationCentreActivity).viewModel.refresh()
            }

            is NotificationViewHolder -> {
                // Safe only because type 2 is returned just for NotificationItem, so a
                // NotificationViewHolder always sits at a NotificationItem position.
                val item = getItem(position) as NotificationItem
                // Stored before the listeners are attached so the holder's click handlers act on
                // the item currently bound, not on one from an earlier recycle.
                holder.notification = item
                with(holder.binding) {
                    // Listeners are attached again on every full bind and are scoped to the
                    // holder's lifecycle rather than the adapter's.
                    ivReadIndicator.launchClicks(lifecycle = holder.lifecycle) {
                        holder.handleMarkReadClick(it)
                    }
                    root.launchClicks(lifecycle = holder.lifecycle) {
                        holder.handleOpenCreatePageClick(it)
                    }
                    tvReply.launchClicks(lifecycle = holder.lifecycle) {
                        holder.handleOpenCreatePageTap(it)
                    }

                    // Color.parseColor throws IllegalArgumentException if userAvatarColorHex is
                    // not a colour string it accepts, such as "#RRGGBB".
                    val avatarColor = ColorStateList.valueOf(Color.parseColor(item.userAvatarColorHex))

                    with(tvAvatar) {
                        backgroundTintList = avatarColor
                        text = FlowUtils.getInitials(item.userFirstName, item.userLastName)
                    }

                    tvAuthor.text = FlowUtils.getFullName(item.userFirstName, item.userLastName)

                    // Only user_tagged notifications count as replies; this flag later decides
                    // whether tvReply is shown.
                    val isReply = (item.notificationType == NotificationType.user_tagged)
                    // Used as an expression with no else, so a new NotificationType value will not
                    // compile until it gets a string here.
                    val notificationTypeRes = when (item.notificationType) {
                        NotificationType.approve -> R.string.notifications_centre_approve_type
                        NotificationType.unapprove -> R.string.notifications_centre_unapprove_type
                        NotificationType.user_tagged -> R.string.notifications_centre_user_tagged_type
                    }
                    tvNotificationType.setText(notificationTypeRes)

                    with(ivPlatform) {
                        // The platform is matched as a raw string; any value not listed, including
                        // an unexpected spelling, falls to the else branch.
                        when (item.accountPlatform) {
                            "IG_PERSONAL", "IG_BUSINESS" -> {
                                // Instagram is the only listed platform whose text depends on the
                                // container type; the others use one fixed string each.
                                val instaTextRes = when (item.containerType) {
                                    ContainerType.POST -> R.string.notifications_centre_inst_post
                                    ContainerType.STORY -> R.string.notifications_centre_inst_story
                                    ContainerType.REEL -> R.string.notifications_centre_inst_reel
                                }
                                cardPlatform.show()
                                tvContainertType.setText(instaTextRes)
                                setImageResource(R.drawable.ic_insta_rounded)
                            }
                            "FB" -> {
                                cardPlatform.show()
                                tvContainertType.setText(R.string.notifications_centre_facebook_post)
                                setImageResource(R.drawable.ic_facebook_rounded)
                            }
                            "PINTEREST" -> {
                                cardPlatform.show()
                                tvContainertType.setText(R.string.notifications_centre_pinterest_post)
                                setImageResource(R.drawable.ic_pinterest_rounded)
                            }
                            "LINKEDIN_PAGES", "LINKEDIN_PERSONAL" -> {
                                cardPlatform.show()
                                tvContainertType.setText(R.string.notifications_centre_linkedin_post)
                                setImageResource(R.drawable.ic_linkedin_rounded)
                            }
                            "TIKTOK" -> {
                                cardPlatform.show()
                                tvContainertType.setText(R.string.notifications_centre_tiktok_post)
                                setImageResource(R.drawable.ic_tiktok_rounded)
                            }
                            "YOUTUBE" -> {
                                cardPlatform.show()
                                tvContainertType.setText(R.string.notifications_centre_youtube_post)
                                setImageResource(R.drawable.ic_youtube_rounded)
                            }
                            else -> {
                                val containerTypeTextRes = when (item.containerType) {
                                    ContainerType.POST -> R.string.notifications_centre_nude_post
                                    ContainerType.STORY -> R.string.notifications_centre_nude_story
                                    ContainerType.REEL -> R.string.notifications_centre_nude_reel
                                }
                                cardPlatform.hide()
                                tvContainertType.setText(containerTypeTextRes)
                            }
                        }
                    }

                    // The context comes from the holder, so strings for the type, status and time
                    // text resolve against that view.
                    val context = FlowUtils.getViewContext(holder)
                    // The time-ago text is built from the item's messageCreated pair of amount and
                    // period.
                    val createdAt = DateTimeUtils.getTimeAgoText(context, item.messageCreated as Pair<Int, Period>)
                    val (statusTitleRes, statusIconRes) = when (item.containerStatus) {
                        ContainerApprovalStatus.pending_approval ->
                            R.string.notifications_centre_container_pending_approval to
                                    R.drawable.inset_notification_centre_pending_status
                        ContainerApprovalStatus.approved ->
                            R.string.notifications_centre_container_approved to
                                    R.drawable.inset_notification_centre_approved_status
                    }
                    // The two leading spaces are deliberate: index 0 is replaced by the icon span
                    // and index 1 separates icon from text, e.g. "  Approved" shows as icon,
                    // space, "Approved".
                    val statusTitle = SpannableString("  ${context.getString(statusTitleRes)}")
                    val statusIcon = holder.createIconSpan(statusIconRes)
                    statusTitle.setSpan(statusIcon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Scheduled posts reuse the approved icon and unscheduled posts reuse the
                    // pending icon, so both badges share the same two drawables.
                    val (scheduledTitleRes, scheduledIconRes) = if (item.containerIsScheduled) {
                        R.string.notifications_centre_container_scheduled to
                                R.drawable.inset_notification_centre_approved_status
                    } else {
                        R.string.notifications_centre_container_unscheduled to
                                R.drawable.inset_notification_centre_pending_status
                    }
                    val scheduledTitle = SpannableString("  ${context.getString(scheduledTitleRes)}")
                    scheduledTitle.setSpan(
                        holder.createIconSpan(scheduledIconRes),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Final line order is time-ago, then the status badge, then the scheduled
                    // badge, with two spaces between each part.
                    val builder = SpannableStringBuilder()
                        .append(createdAt)
                        .append("  ")
                        .append(statusTitle)
                        .append("  ")
                        .append(scheduledTitle)

                    tvCreatedAtAndContainerStatus.text = builder

                    // Media counts as available only when the URL is non-null; this drives both
                    // the image's visibility and the message's start margin.
                    val isMediaAvailable = item.containerMediaUrl != null
                    ivMedia.apply {
                        // clipToOutline makes the image follow the view's outline shape.
                        clipToOutline = true
                        isVisible = isMediaAvailable
                        loadImageWithOptions(item.containerMediaUrl)
                    }

                    tvReply.isVisible = isReply
                    tvMessageContent.apply {
                        // The message text is indented only when the media image is visible beside
                        // it; otherwise its start margin is reset to 0 so a recycled row does not
                        // keep an old margin.
                        val margin = if (isMediaAvailable) com.bumptech.glide.c_2.k(12) else 0
                        updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            marginStart = margin
                        }
                    }

                    with(holder.binding) {
                        // Each badge is set both ways on every bind so a recycled holder never
                        // keeps badges from its previous item.
                        ivReels.isVisible = item.containerIsReel
                        ivCarousel.isVisible = item.containerIsCarousel
                        ivVideo.isVisible = item.containerIsVideo
                    }

                    // Called last, after all other views are filled; it is the same call the
                    // payload path makes for a partial update.
                    holder.bindNotification(item)
                }
            }
        }
    }

    /**
     * Only types 1 and 2 are valid; any other value throws IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> NotificationBaseViewHolder(
                ProgressBarMediaBinding.inflate(com.bumptech.glide.c_2.l(parent), parent),
                callback
            )
            2 -> NotificationViewHolder(
                ViewHolderNotificationBinding.inflate(com.bumptech.glide.c_2.l(parent), parent, false),
                lifecycle,
                callback,
            )
            else -> error("Incorrect viewType: $viewType")
        }

    /**
     * A partial bind applies only when there are payloads and the holder is a full notification
     * row; loading rows and empty payload lists fall back to the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty() && holder is NotificationViewHolder) {
            val item = getItem(position) as NotificationItem
            // Re-assigned so click handlers attached during the earlier full bind act on the
            // updated item.
            holder.notification = item
            // Each entry from flattenPayloads() is checked; only UPDATE_NOTIFICATION has an
            // effect, and any other payload is ignored without a rebind.
            payloads.flattenPayloads().forEach { payload ->
                when (payload) {
                    NotificationPayloads.UPDATE_NOTIFICATION -> holder.bindNotification(item)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        /**
         * Kept in the companion because the superclass constructor call cannot read instance
         * members; one instance is shared by every adapter.
         */
        private val itemCallback = DiffCallback(10)
    }
}
