/*
 * For a clicked free offer, builds a selected copy, deselects every offer in the adapter and swaps
 * that copy into the clicked slot, then hands the copy to the adapter's click listener; other
 * offers pass straight through.
 */
package com.symero.planyourgramScheduler.screens.plans.pager

import adapters.setItems
import planoffers.deselected
import app.subscription2.FreeOffer
import app.subscription2.Offer
import app.subscription2.OfferSelection

class FreeOfferSelectionListener(
  private val adapter: OffersPagerAdapter
) : (Offer) -> Unit {
  
  override fun invoke(clickedOffer: Offer) {
    val offer = if (clickedOffer is FreeOffer) {
      val offers = adapter.items.map { it as Offer }
      // The clicked offer must be in adapter.items, since indexOf gives -1 otherwise and set then
      // throws.
      val position = offers.indexOf(clickedOffer)
      
      val freeOfferSelection = OfferSelection.withSelectionFlags(clickedOffer.selection, false, false, true, 0x1F)
      val freeOffer = FreeOffer(freeOfferSelection)
      offers
        .map { it.deselected() }
        .toMutableList()
        .apply { set(position, freeOffer) }
        .also { adapter.setItems(it) }
      freeOffer
    } else clickedOffer
    
    // With no click listener set, the list still updates but nothing is notified.
    adapter.clickListener?.invoke(offer)
  }
}
