/*
 * Gson-mapped comment with its nested replies; postId and accountId carry no annotation, so Gson
 * matches them only by their Kotlin property names.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.reply.Reply

/**
 * Gson fills timestamp from "timestamp" or "created_time" and username from "username" or "from";
 * when both keys appear, the last one read wins.
 */
data class Comment(
    @SerializedName(value = "id")
    var id: String = "",
    @SerializedName(value = "replies")
    var replies: List<Reply>? = null,
    @SerializedName(value = "text")
    var text: String? = null,
    @SerializedName(value = "timestamp", alternate = ["created_time"])
    var timestamp: String? = null,
    @SerializedName(value = "username", alternate = ["from"])
    var username: String? = null,
    @SerializedName(value = "from_url")
    var fromUrl: String? = null,
    var postId: String? = null,
    var accountId: Int? = null,
)
