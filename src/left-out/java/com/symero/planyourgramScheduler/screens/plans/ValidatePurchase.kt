package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.RequestResult

/**
 *  Validates the purchase through the repository and reports the result.
 */
internal suspend fun PlansActivityViewModelImpl.validatePurchase(
    businessId: Int,
    subscriptionId: String,
    purchaseToken: String,
    restore: Boolean
) {
    // Set before the request and cleared once a result arrives, so it marks a validation in
    // progress.
    validationResult.value = true

    when (val response = repository.validatePurchase(businessId, subscriptionId, purchaseToken)) {
        is RequestResult -> {
            validationResult.value = false

            response.failure?.let {
                // A failure publishes its own message and type.
                planFeatures.value = Pair(it.message, it.type)
            }

            response.success?.let {
                // Restores skip the loading state.
                if (!restore) loading.value = true
                // A reported failure with an empty or null message publishes nothing.
                if (it.success == false) it.message?.let { message ->
                    if (message.isNotEmpty()) planFeatures.value =
                        Pair(message, RequestResult.FailureType.UNKNOWN_ERROR)
                }
            }
        }
    }
}
