/*
 * Gson model pairing a shopping product-tag eligibility flag with the id it belongs to.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.SerializedName

data class InstagramProductEligibility(
    @SerializedName("shopping_product_tag_eligibility") val shoppingProductTagEligibility: Boolean,
    @SerializedName("id") val id: String
)
