/*
 * Checks a subscription purchase with the backend for the business of the user's active account
 * and reports progress, failure and success through three LiveData fields, plus a separate call
 * that forwards purchase data for the local user. validatePurchase resolves user, then account id,
 * then account, then calls the backend. On success it identifies the user with the Intercom
 * tracker using the workspace's subscription plan. Work runs on the IO dispatcher, which is why
 * values are posted rather than set.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EndFreeTrialViewModel constructor(
    val dataSource: DataSource) : ViewModel() {

    // Failure messages from the purchase validation
    val states = MutableLiveData<String?>()

    // Whether the purchase validation is in progress
    val messages = MutableLiveData<Boolean>()

    // Emitted once the purchase has been validated
    val events = MutableLiveData<Unit>()

    fun sendChartMogulStats(data: PurchaseData) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no local user, nothing is sent; the user becomes the receiver passed as the
            // second argument.
            dataSource.getLocalUser()?.run {
                dataSource.sendChartMogulStats(data, this)
            }
        }
    }
    /** Reads Room, so it runs on the IO dispatcher (its results are posted). */
    fun validatePurchase(subscriptionId: String, purchaseToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            //Get business id
            val user = dataSource.getLocalUser() ?: return@launch
            // A missing link in this chain ends the coroutine before any LiveData is posted, so
            // observers see nothing.
            val accountId = user.activeAccountId ?: return@launch
            val account = dataSource.getActiveUserAccountWithId(accountId) ?: return@launch

            messages.postValue(true)
            val response = dataSource.validatePurchase(
                account.businessId,
                subscriptionId,
                purchaseToken
            )
            // The flag is cleared before the response is examined, so progress ends on both
            // failure and success.
            messages.postValue(false)

            // Failure and success are checked independently: a response carrying both posts to
            // states and events, one carrying neither posts only the progress flags.
            response.failure?.apply {
                states.postValue(this.message)
            }
            response.success ?: return@launch
            events.postValue(Unit)

            val workspace = dataSource.getCurrentWorkspace(account.businessId)
            // A null workspace or business passes a null plan.
            IntercomUserTracker.identifyUser(user,
                workspace?.business?.subscriptionPlan,
                true)
        }
    }
}
