package app.subscription2;

/**
 * A card of the plans screen's offer pager: the free plan (FreeOffer) or a paid plan's periods
 * (Subscription), each with its selection.
 */
public abstract class Offer {
}
