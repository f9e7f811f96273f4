/*
 * Passes the business plan's free-or-trial flag to eventsFlow and stores the account platform in
 * state; a null brand sends a null plan to getSubscriptionType.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType

internal fun SocialStartersViewModel.applyAccount(
    brand: UserWithAccountWithBusinessWithBrand?,
) {
    eventsFlow.tryEmit(
        getSubscriptionType(
            brand?.accountWithBusinessAndBrand?.business?.subscriptionPlan
        ).isFreeOrTrialForPlannSubscription
    )

    // A null brand or a missing platform leaves accountPlatform empty.
    state = state.copy(accountPlatform = brand?.accountWithBusinessAndBrand?.account?.platform ?: "")
}
