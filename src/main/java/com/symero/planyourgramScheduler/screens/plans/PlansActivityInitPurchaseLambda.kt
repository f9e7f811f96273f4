/*
 * Callback that starts savePurchase for a reported purchase in a coroutine tied to the activity's
 * lifecycle.
 */
package com.symero.planyourgramScheduler.screens.plans

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

internal class PlansActivityInitPurchaseLambda(
    private val activity: PlansActivity
) : (Purchase) -> Unit {
    /**
     * The trailing let discards the Job returned by launch, so invoke returns Unit as the function
     * type requires.
     */
    override fun invoke(purchase: Purchase) =
        activity.lifecycleScope.launch { activity.savePurchase(purchase) }.let { }
}
