/*
 * Gson body that reports the app version, user id and workspace id; platform defaults to
 * "android", so callers set only the rest.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class AppDataBody(
    @SerializedName("app_version")
    var appVersion: String? = null,

    @SerializedName("platform")
    var platform: String = "android",

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("workspace_id")
    var workspaceId: Int? = null

)
