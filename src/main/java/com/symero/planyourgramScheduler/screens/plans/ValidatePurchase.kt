package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.RequestResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The view model's own validatePurchase(int, String, String, boolean) launches this coroutine; the alias reaches the extension below.
import com.symero.planyourgramScheduler.screens.plans.validatePurchase as validatePurchaseOf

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
    validationResult.postValue(true)

    when (val response = repository.validatePurchase(businessId, subscriptionId, purchaseToken)) {
        is RequestResult -> {
            validationResult.postValue(false)

            response.failure?.let {
                // A failure publishes its own message and type.
                planFeatures.postValue(Pair(it.message, it.type))
            }

            response.success?.let {
                // Restores skip the loading state.
                if (!restore) loading.postValue(true)
                // A reported failure with an empty or null message publishes nothing.
                if (it.success == false) it.message?.let { message ->
                    if (message.isNotEmpty()) planFeatures.postValue(Pair(message, RequestResult.FailureType.UNKNOWN_ERROR))
                }
            }
        }
    }
}

/** The coroutine that validatePurchase(int, String, String, boolean) launches. */
internal class `PlansActivityViewModelImpl$validatePurchase$1`(
    private val vm: PlansActivityViewModelImpl,
    private val businessId: Int,
    private val subscriptionId: String,
    private val purchaseToken: String,
    private val restore: Boolean,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.validatePurchaseOf(businessId, subscriptionId, purchaseToken, restore)
}
