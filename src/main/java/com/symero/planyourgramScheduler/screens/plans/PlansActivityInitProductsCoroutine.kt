/*
 * Adds fetched product details to the activity's skuDetails, then rebuilds the plan items.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.android.billingclient.api.ProductDetails

internal suspend fun PlansActivity.applyProductDetails(
    productDetails: List<ProductDetails>
) {
    skuDetails.addAll(productDetails)
    buildPlanItems()
}
