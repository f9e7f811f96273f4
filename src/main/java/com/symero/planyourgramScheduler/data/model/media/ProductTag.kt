package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * One Instagram shopping product tagged on a media, at x/y; a variant tag carries the variant's id
 * and name.
 */
data class ProductTag(
    @SerializedName("x") val x: Float? = null,
    @SerializedName("y") val y: Float? = null,
    @SerializedName("product_id") val productId: Long,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("variant_id") val productVariantId: Long? = null,
    @SerializedName("variant_name") val productVariantName: String? = null
) : MediaTag {
    // A variant is told apart by its own id, a plain product by the product id.
    val itemId get() = productVariantId ?: productId
}
