/*
 * Callback that passes a purchase history record to applyLastBought, which stores its data and
 * token on the plans activity.
 */
package com.symero.planyourgramScheduler.screens.plans

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.launch

internal class PlansActivityInitHistoryLambda(
    private val activity: PlansActivity
) : (Boolean, PurchaseHistoryRecord?) -> Unit {
    override fun invoke(isRestore: Boolean, lastBought: PurchaseHistoryRecord?) {
        // Runs in lifecycleScope because applyLastBought is a suspend function; the coroutine is
        // cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch { activity.applyLastBought(lastBought) }
    }
}
