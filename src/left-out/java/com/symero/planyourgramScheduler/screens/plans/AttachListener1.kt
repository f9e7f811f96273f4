package com.symero.planyourgramScheduler.screens.plans

import app.subscription2.Offer

/** Selects the given offer and shows its plan card. */
class AttachListener1(val activity: PlansActivity): (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        activity.selectedPlan = offer
        val indexOf = activity.subscriptionPagerAdapter.offers.indexOf(offer)
        // indexOf returns -1 for an unlisted offer, which must not reach bindPlanCard.
        if (indexOf >= 0) {
            activity.bindPlanCard(indexOf)
        }
    }
}
