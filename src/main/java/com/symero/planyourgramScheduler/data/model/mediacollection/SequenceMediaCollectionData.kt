/*
 * Pairs a section id, read from media_section_id, with its sort value.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName

data class SequenceMediaCollectionData(
    @SerializedName("media_section_id")
    val mediaSectionId: String,
    val sort: Int,
)
