/*
 * Holds a token check result that Gson parses from snake_case JSON, with every field read-only,
 * nullable and null when its key is absent.
 */
package com.symero.planyourgramScheduler.data.model.user.token

import com.google.gson.annotations.SerializedName

/**
 * The permission fields are single Strings, unlike the List<String> fields in UserTokenModel, and
 * the error code fields are Strings like TokenError's constants.
 */
data class TokenStatus(

    @SerializedName("active_permissions")
    val activePermissions: String? = null,

    @SerializedName("can_auto_post")
    val canAutoPost: Boolean? = null,

    @SerializedName("data_access_expires_at")
    val dataAccessExpiresAt: String? = null,

    @SerializedName("error_code")
    val errorCode: String? = null,

    @SerializedName("error_message")
    val errorMessage: String? = null,

    @SerializedName("error_subcode")
    val errorSubcode: String? = null,

    @SerializedName("issued_at")
    val issuedAt: String? = null,

    @SerializedName("missing_permissions")
    val missingPermissions: String? = null,

    @SerializedName("token_is_valid")
    val tokenIsValid: Boolean? = null,

    @SerializedName("user_id")
    val userId: String? = null,
)
