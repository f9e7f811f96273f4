package com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.data.model.user.hasUnpaidStripe
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.filterEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StripeIsUnpaidViewModel(
    private val repository: DataSource,
    private val refreshEvents: Flow<Unit>
) : ViewModel(), LifecycleObserver {

    /**
     * The extra buffer lets tryEmit succeed even with no collector suspended, so one dismissal
     * signal is not dropped.
     */
    private val mutableStatus = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val status = mutableStatus

    fun checkStripeStatus() {
        viewModelScope.launch {
            // With no authorized user the check stops silently and the dialog stays open.
            val user = repository.getAuthorizedUser().success?.data ?: return@launch
            // The subscription belongs to the business whose primary user is the current user
            val subscriptionPlan: SubscriptionPlan? = user.businesses
                ?.firstOrNull { it.primaryUserId == user.id }
                ?.subscriptionPlan

            // A null plan, where no business has the user as primary, counts as paid if
            // hasUnpaidStripe treats null that way.
            if (!subscriptionPlan.hasUnpaidStripe) {
                mutableStatus.tryEmit(Unit)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribe() {
        // Each refresh event that passes filterEvents(1) re-runs the status check.
        viewModelScope.launch {
            refreshEvents
                .filterEvents(1)
                .collect {
                    checkStripeStatus()
                }
        }
    }
}
