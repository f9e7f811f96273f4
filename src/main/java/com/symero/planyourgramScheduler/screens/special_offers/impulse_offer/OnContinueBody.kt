/*
 * Emits the billing effect for editors, or a role-limitation effect for everyone else.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer

internal suspend inline fun ImpulseOfferViewModel.onContinueBody() {
    if(repository.isUserEditor()){
        // Editors get no effect until product details have set billingDetails.
        val billingParams = billingDetails ?: return
        effectChannel.emit(ShowBillingEffect(billingParams))
    }
    else{
        effectChannel.emit(ShowRoleLimitationEffect.INSTANCE)
    }
}
