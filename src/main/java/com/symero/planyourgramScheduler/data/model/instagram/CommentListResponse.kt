/*
 * Wraps the JSON "comments" array, which Gson deserializes into Comment objects.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

data class CommentListResponse(
    @SerializedName(value = "comments")
    val comments: List<Comment>
)
