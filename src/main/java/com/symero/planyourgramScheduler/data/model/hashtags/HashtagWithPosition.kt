/*
 * Pairs one IgHashtag with an Int position; Gson fills both, leaving absent keys null.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import com.google.gson.annotations.SerializedName

data class HashtagWithPosition(
    @SerializedName("hashtag")
    var hashtag: IgHashtag? = null,
    @SerializedName("position")
    var position: Int? = null
)
