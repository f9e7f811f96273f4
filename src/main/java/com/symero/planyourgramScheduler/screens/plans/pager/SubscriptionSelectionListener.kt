/*
 * Records which period of a clicked subscription was chosen: a copy gets a selection whose first
 * two flags say whether MONTHLY or ANNUALLY was picked, all offers are deselected, the copy
 * replaces the clicked one in the adapter's list, and the listener then receives the copy instead
 * of the stale clicked offer.
 */
package com.symero.planyourgramScheduler.screens.plans.pager

import adapters.setItems
import planoffers.deselected
import app.subscription2.Offer
import app.subscription2.OfferSelection
import app.subscription2.Subscription

class SubscriptionSelectionListener(
  private val adapter: OffersPagerAdapter
) : (Offer, SubscriptionPeriod) -> Unit {
  
  override fun invoke(clickedOffer: Offer, clickedPeriod: SubscriptionPeriod) {
    val offer = if (clickedOffer is Subscription) {
      val offers = adapter.items.map { it as Offer }
      // The clicked subscription must be in adapter.items; a missing one gives -1 and makes set
      // throw.
      val position = offers.indexOf(clickedOffer)
      
      val subscriptionSelection = OfferSelection.withSelectionFlags(clickedOffer.selection,
        clickedPeriod == SubscriptionPeriod.MONTHLY, clickedPeriod == SubscriptionPeriod.ANNUALLY, false, 7)
      val subscription = Subscription.withSelection(
        clickedOffer, subscriptionSelection
      )
      offers
        .map { it.deselected() }
        .toMutableList()
        .apply { set(position, subscription) }
        .also { adapter.setItems(it) }
      subscription
    } else clickedOffer
    
    adapter.clickListener?.invoke(offer)
  }
}
