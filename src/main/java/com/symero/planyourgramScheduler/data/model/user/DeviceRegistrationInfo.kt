/*
 * Describes one device entry for DeviceRegistration, with the platform set to android by default.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * The firebaseToken property is sent under the JSON key device_id.
 */
data class DeviceRegistrationInfo(
        @SerializedName("account_uuid")
        val accountUuid: String,
        @SerializedName("user_uuid")
        val userUuid: String,
        @SerializedName("device_id")
        val firebaseToken: String,
        @SerializedName("platform")
        val platform: String? = "android"
)
