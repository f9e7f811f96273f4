/*
 * Decides, off the main thread, whether to show the Black Friday discount popup or the weekly
 * impulse offer popup. It fetches the business's available offer and continues only for free or
 * trial subscriptions with an offer inside its date window. Results go out through LiveData, and
 * throttle timestamps are stored in account.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.OfferType
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MainViewModel.checkAvailableOffers(businessId: Int, hasBlackFridayOffer: Boolean, hasImpulseOffer: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
        // The request runs before the subscription check, so it is made even for users who then
        // return early.
        val availableOfferRequest = dataSource.getAvailableOffers(businessId)

        if (!subscriptionType.isFreeOrTrialForPlannSubscription()) return@launch

        (availableOfferRequest.success)?.data?.let { data ->
            val offer = data.availableOffers
            // An offer with no type ends the check, and nothing is posted.
            val type = offer.type ?: return@let
            // Both ends of the window are exclusive below: current must be strictly after
            // startDate and strictly before endDate.
            val startDate = DateTimeUtils.parseDefault(offer.startDate).time
            val endDate = DateTimeUtils.parseDefault(offer.endDate).time
            val current = System.currentTimeMillis()
            val impulseStartDate = DateTimeUtils.parseDefault(offer.expiringPeriodStartDate).time

            // check if offer available for this timeframe
            if ((current in (startDate + 1)..<endDate)) {
                // BF offer for free and trial users
                if (type == OfferType.black_friday_offer && hasBlackFridayOffer && (getSubscriptionType(uiState.subscriptionPlan) == SubscriptionType.plann_free || getSubscriptionType(uiState.subscriptionPlan) == SubscriptionType.plann_free_trial)) {
                    // True once the current time is past expiringPeriodStartDate, so the observer
                    // of _showBFDiscount gets this flag and not just a signal.
                    val impulse = current > impulseStartDate
                    // show popup at most once every four hours
                    if (current > account.getBFOfferAvailableTimestamp()) {
                        // The stored value is the next allowed time, not the last shown time:
                        // showing at 10:00 stores 14:00, and every check up to 14:00 is skipped.
                        _showBFDiscount.postValue(impulse)
                        // update timestamp
                        account.setBFOfferAvailableTimestamp(current + TimeUnit.HOURS.toMillis(4))
                    }
                }

                // show weekly offer popup if at least 7 days passed since it was last shown and the user is on the free plan
                if (type == OfferType.impulse_offer && hasImpulseOffer && (current - account.getLastImpulseOfferShownTimestamp() >= TimeUnit.DAYS.toMillis(7)) && getSubscriptionType(uiState.subscriptionPlan) == SubscriptionType.plann_free) {
                    // Only plann_free qualifies here, unlike the Black Friday branch, which also
                    // accepts plann_free_trial. postValue is needed because this runs on the IO
                    // dispatcher.
                    _showWeeklyOffer.postValue(Unit)
                    // Saving the show time restarts the 7-day gap of 604,800,000 ms.
                    account.saveLastImpulseOfferShownTimestamp(current)
                }
            }
        }
    }
}
