/*
 * Gson request body for the auth calls; every field is nullable with a null default, so a caller
 * sets only the keys it needs.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

class AuthRequestBody @JvmOverloads constructor(

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("is_nude")
    var isNude: Int? = null,

    @SerializedName("existing_password")
    var existingPassword: String? = null,

    @SerializedName("no_password")
    var noPassword: Boolean? = null,

    @SerializedName("dynamic_link")
    var isDynamicLink: Boolean? = null,

    @SerializedName("hash")
    var hash: String? = null,

    @SerializedName("last_seen_notification")
    var lastSeen: String? = null,

    @SerializedName("is_resetting_password")
    var isResettingPassword: Boolean? = null,

    @SerializedName("has_reset_password")
    var hasResetPassword: Boolean? = null

)
