/*
 * Bundles one pin item with its media, container messages and message logs so callers can pass
 * them together as one value.
 */
package com.symero.planyourgramScheduler.data.model.pinMedia

import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.Media

data class PinItemWithMediaAndMessages(
    val pinItem: PinItem,
    val medias: List<Media>,
    val messages: List<ContainerMessage>,
    val messageLogs: List<ContainerMessageLog>

)
