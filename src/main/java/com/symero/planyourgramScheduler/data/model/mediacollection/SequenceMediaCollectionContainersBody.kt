/*
 * Request body pairing one section id with a list of container ids and an Action; media_type
 * defaults to post.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName

data class SequenceMediaCollectionContainersBody(
    @SerializedName("media_section_id")
    val mediaSectionId: String,

    @SerializedName("container_ids")
    val containerIds: List<String>,
    @SerializedName("media_type")
    val mediaType: String = "post",

    val action: Action,
)
