/*
 * Gson-mapped presigned URL reply with the method, the presigned and public URLs, an expiry and an
 * acceleration flag. Any missing key leaves its field null.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class PresignedUrlResponse(
    @SerializedName("method") val method: String?,
    @SerializedName("presigned_url") val presignedUrl: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("public_url") val publicUrl: String?,
    @SerializedName("transfer_acceleration") val transferAcceleration: Boolean?
)
