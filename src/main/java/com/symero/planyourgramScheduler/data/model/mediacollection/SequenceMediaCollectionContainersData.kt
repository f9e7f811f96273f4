/*
 * Record giving a container's type and sort within a section; the JSON key media_section_id lands
 * in collectionId.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName

data class SequenceMediaCollectionContainersData(
    @SerializedName("media_section_id")
    val collectionId: String,

    @SerializedName("container_id")
    val containerId: Int,
    val type: String,
    val sort: Int,
)
