/*
 * Gson body reporting a read count for one container type string.
 */
package com.symero.planyourgramScheduler.data.model

import com.google.gson.annotations.SerializedName

data class MarkReadContainerMessageBody(
    @SerializedName("container_type") val containerType: String,
    @SerializedName("read_count") val readCount: Int
)
