/*
 * Gson model for one product entry; name, image URL and variant list are nullable, so JSON that
 * omits them yields null.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

data class InstagramProductResponse(
    @SerializedName("product_id") val productId: Long,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("product_variants") val productVariants: List<InstagramProductVariant>?
)
