/*
 * Gson model for one page of products; next is null when the JSON omits it or sets it null.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

data class InstagramProductsResponse(
    @SerializedName("products") val products: List<InstagramProductResponse>,
    @SerializedName("next") val next: String?
)
