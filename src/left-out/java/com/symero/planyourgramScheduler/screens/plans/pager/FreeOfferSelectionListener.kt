package com.symero.planyourgramScheduler.screens.plans.pager

import com.bumptech.glide.d_2
import app.subscription2.FreeOffer
import app.subscription2.Offer

class FreeOfferSelectionListener(
  private val adapter: OffersPagerAdapter
) : (Offer) -> Unit {
  
  override fun invoke(clickedOffer: Offer) {
    val offer = if (clickedOffer is FreeOffer) {
      val offers = adapter.getOffers()
      // indexOf returns -1 when the offer is no longer in the list, and the set call below then
      // throws.
      val position = offers.indexOf(clickedOffer)
      
      val freeOfferSelection = clickedOffer.selection.copy(
        isGenerallySelected = true
      )
      val freeOffer = FreeOffer(freeOfferSelection)
      // The list is rebuilt through d_2.s and only the clicked slot is replaced, then handed back
      // to the adapter.
      offers
        .map { d_2.s(it) }
        .toMutableList()
        .apply { set(position, freeOffer) }
        .also { adapter.updateOffers(it) }
      freeOffer
    } else clickedOffer
    
    // Listeners get the new FreeOffer, not the clicked instance.
    adapter.clickListener?.invoke(offer)
  }
}
