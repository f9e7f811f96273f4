package planoffers

import app.subscription2.FreeOffer
import app.subscription2.Offer
import app.subscription2.OfferSelection
import app.subscription2.Subscription

/** The offer with no period chosen: what is current and active stays, the choices are cleared. */
fun Offer.deselected(): Offer = when (this) {
    is FreeOffer -> FreeOffer(OfferSelection.withSelectionFlags(selection, false, false, false, 7))
    is Subscription -> Subscription.withSelection(this, OfferSelection.withSelectionFlags(selection, false, false, false, 7))
    else -> this
}
