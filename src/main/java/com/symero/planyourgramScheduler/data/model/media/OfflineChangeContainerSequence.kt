package com.symero.planyourgramScheduler.data.model.media

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * A grid order changed while offline (Room table OfflineChangeContainerSequence): the account, the
 * grid type and, per container id, the last sequence the server had.
 */
data class OfflineChangeContainerSequence(
    var id: Long? = null,
    var accountId: Int? = null,
    var containerType: ContainerType? = null,
    var wasOffline: Boolean? = null,
    var mapIdLastRemoteSequence: Map<Int, Int>? = null
)
