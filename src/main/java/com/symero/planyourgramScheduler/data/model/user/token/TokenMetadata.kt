/*
 * Holds token details that Gson parses, mapping each property to a snake_case JSON key.
 */
package com.symero.planyourgramScheduler.data.model.user.token

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so an absent key leaves it null and
 * values can be changed after parsing.
 */
data class TokenMetadata(

    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("origin")
    var origin: String? = null,

    @SerializedName("origin_name")
    var originName: String? = null,

    @SerializedName("profile_id")
    var profileId: String? = null,

    @SerializedName("refresh_token")
    var refreshToken: String? = null,

    @SerializedName("scope")
    var scope: String? = null,

    @SerializedName("union_id")
    var unionId: String? = null,

    @SerializedName("username")
    var username: String? = null,

    )
