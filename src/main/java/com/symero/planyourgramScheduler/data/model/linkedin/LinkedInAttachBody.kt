/*
 * Carries a required brand UUID and page id plus access and refresh tokens that may be null, under
 * snake_case JSON keys.
 */
package com.symero.planyourgramScheduler.data.model.linkedin

import com.google.gson.annotations.SerializedName

data class LinkedInAttachBody(
	@SerializedName("access_token") val accessToken: String?,
	@SerializedName("brand_uuid") val brandUuid: String,
	@SerializedName("page_id") val pageId: String,
	@SerializedName("refresh_token") val refreshToken: String?

)
