/*
 * Gson model for a page of posts with a next value; when parsing, posts is filled from either a
 * "posts" or a "media" JSON key.
 */
package com.symero.planyourgramScheduler.data.model.reply

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

data class Mentions (
    @SerializedName("next")
    var next: String? = null,
    @SerializedName(value = "posts", alternate = ["media"])
    var posts: List<InstaGridImage>? = null
)
