/*
 * Gson body carrying reply text for a comment, addressed by account, comment and media ids; every
 * field is nullable and defaults to null.
 */
package com.symero.planyourgramScheduler.data.model.reply

import com.google.gson.annotations.SerializedName

data class BodyReply (
    @SerializedName("account_uuid")
    var accountUuid: String? = null,
    @SerializedName("comment_id")
    var commentId: String? = null,
    @SerializedName("media_id")
    var mediaId: String? = null,
    @SerializedName("reply")
    var reply: String? = null
)
