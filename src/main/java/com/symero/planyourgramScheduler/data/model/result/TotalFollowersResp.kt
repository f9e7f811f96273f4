/*
 * Gson model for a follower count and an id; either field stays null when its JSON key is absent.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

data class TotalFollowersResp(
    @SerializedName("followers_count")
    var followersCount: Int? = null,
    @SerializedName("id")
    var id: String? = null
)
