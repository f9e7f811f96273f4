package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

/**
 * Note that entry holds the "changes" list.
 */
data class EntryStoryHistoryMetricsRequest (
  @SerializedName("id") var id : Long? = null,
  @SerializedName("time") var time : Long? = null,
  @SerializedName("changes") var entry : List<ChangesStoryHistoryMetricsRequest>? = null,
  @SerializedName("media_url") var mediaUrl: String? = null,
  @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
  @SerializedName("media_type") var mediaType: String? = null
)
