/*
 * Gson model for one product variant; its id is read from the JSON key product_id, not a
 * variant-specific key.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

data class InstagramProductVariant(
    @SerializedName("product_id") val productVariantId: Long,
    @SerializedName("variant_name") val productVariantName: String?
)
