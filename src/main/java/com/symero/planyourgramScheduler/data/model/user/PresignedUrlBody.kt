/*
 * Request body for a presigned URL for a file path under a brand, with its content type and size.
 * Multipart stays false unless set.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class PresignedUrlBody(
    @SerializedName("brand_uuid") val brandUuid: String,
    @SerializedName("path") val path: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("filesize") val fileSize: Long,
    @SerializedName("multipart") val multipart: Boolean = false
)
