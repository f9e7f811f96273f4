/*
 * Request body sending collection ids as media_section_ids, in list order, with media_type
 * defaulting to post.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.google.gson.annotations.SerializedName

data class SequenceMediaCollectionBody(
    @SerializedName("media_section_ids")
    val mediaSectionIds: List<String>,

    @SerializedName("media_type")
    val mediaType: String = "post",
)
