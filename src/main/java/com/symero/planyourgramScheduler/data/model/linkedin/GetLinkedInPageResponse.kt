/*
 * Describes one LinkedIn page read through Gson, including an access token for that page; only
 * picture is declared nullable.
 */
package com.symero.planyourgramScheduler.data.model.linkedin

import com.google.gson.annotations.SerializedName

data class GetLinkedInPageResponse(
	@SerializedName("id") val id: String,
	@SerializedName("name") val name: String,
	@SerializedName("access_token") val accessToken: String,
	@SerializedName("picture") val picture: String?,
	@SerializedName("platform") val platform: String
)
