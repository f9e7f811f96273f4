/*
 * Holds a LinkedIn authorisation reply that Gson fills from snake_case JSON keys; every field
 * defaults to null, so absent keys simply stay null.
 */
package com.symero.planyourgramScheduler.data.model.linkedin

import com.google.gson.annotations.SerializedName

data class GetLinkedInAuthoriseResponse(
	@SerializedName("scope") val scope: String? = null,
	@SerializedName("access_token") val accessToken: String? = null,
	@SerializedName("expires_in") val expiresIn: Int? = null,
	@SerializedName("refresh_token") val refreshToken: String? = null,
	@SerializedName("refresh_token_expires_in") val refreshExpiresIn: Int? = null
)
