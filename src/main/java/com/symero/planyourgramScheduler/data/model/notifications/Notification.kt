/*
 * Holds one notification message together with a flat snapshot of the container, account and user
 * it refers to, as immutable values with no behaviour of its own.
 */
package com.symero.planyourgramScheduler.data.model.notifications

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * Only the container's media URL and caption may be null. As a data class, two notifications are
 * equal only when every field matches, so changing readStatus through copy gives an unequal value.
 */
data class Notification(
    val id: Int,
    val messageId: String,
    val message: String,
    val messageCreated: String,
    val messageType: String,
    val readStatus: Boolean,
    val containerId: Int,
    val approvalStatus: String,
    val containerType: ContainerType,
    val containerIsReel: Boolean,
    val containerIsVideo: Boolean,
    val containerIsCarousel: Boolean,
    val containerIsScheduled: Boolean,
    val containerMediaUrl: String?,
    val containerCaption: String?,
    val accountId: Int,
    val accountPlatform: String,
    val userId: Int,
    val userFirstName: String,
    val userLastName: String
)
