package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the relevant
 * information about a user's product catalog.
 *
 * @param catalogId catalog ID
 * @param catalogName catalog name
 * @param shopName shop name
 * @param productCount product count
 */
data class InstagramProductCatalogResponse(
    @SerializedName("catalog_id")
    val catalogId: String,

    @SerializedName("catalog_name")
    val catalogName: String,

    @SerializedName("shop_name")
    val shopName: String,

    @SerializedName("product_count")
    val productCount: Int,
)
