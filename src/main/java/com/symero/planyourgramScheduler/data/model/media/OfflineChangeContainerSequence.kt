package com.symero.planyourgramScheduler.data.model.media

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * A reordering of an account's containers made while offline, with the last remote sequence of
 * each container, to be sent once the connection is back.
 */
data class OfflineChangeContainerSequence(
    val id: Long? = null,
    val accountId: Int? = null,
    val containerType: ContainerType? = null,
    val wasOffline: Boolean? = null,
    val mapIdLastRemoteSequence: Map<Int, Int>? = null
)
