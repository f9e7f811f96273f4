/*
 * Pairs a product id with its purchase token for Gson, both nullable and defaulting to null.
 */
package com.symero.planyourgramScheduler.data.model.chart_mogul

import com.google.gson.annotations.SerializedName

data class PurchaseData(
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("purchase_token")
    var purchaseToken: String? = null
)
