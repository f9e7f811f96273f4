package com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.filterEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StripeIsUnpaidViewModel(
    private val repository: DataSource
) : ViewModel(), DefaultLifecycleObserver {

    /** One refresh a resume of the screen; a buffer of one lets onResume emit with no collector waiting. */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onResume(owner: LifecycleOwner) {
        refreshEvents.tryEmit(Unit)
    }

    override fun onCreate(owner: LifecycleOwner) {
        subscribe()
    }

    /**
     * The extra buffer lets tryEmit succeed even with no collector suspended, so one dismissal
     * signal is not dropped.
     */
    private val mutableStatus = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val status = mutableStatus

    fun checkStripeStatus() {
        // On the IO dispatcher, as the Java copy launched it: the fetched user is stored in Room.
        viewModelScope.launch(Dispatchers.IO) {
            // With no authorized user the check stops silently and the dialog stays open.
            val user = repository.getAuthorizedUser().success?.data ?: return@launch
            // The subscription belongs to the business whose primary user is the current user
            val subscriptionPlan: SubscriptionPlan? = user.businesses
                ?.firstOrNull { it.primaryUserId == user.id }
                ?.subscriptionPlan

            // A null plan, where no business has the user as primary, counts as paid if
            // hasUnpaidStripe treats null that way.
            if (!SubscriptionPlanKt.getHasUnpaidStripe(subscriptionPlan)) {
                mutableStatus.tryEmit(Unit)
            }
        }
    }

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
