/*
 * Offer holding only an OfferSelection, with equality and hash delegated to it, so two FreeOffer
 * values are equal exactly when their selections' monthly and annual active flags match.
 */
package app.subscription2;

import kotlin.jvm.internal.Intrinsics;

public final class FreeOffer extends Offer {

    public final OfferSelection selection;

    public FreeOffer(OfferSelection selection) {
        this.selection = selection;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FreeOffer)) {
            return false;
        }

        final FreeOffer freeOffer = (FreeOffer) object;
        return Intrinsics.areEqual(this.selection, freeOffer.selection);
    }

    @Override
    public final int hashCode() {
        return this.selection.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the selection's own toString, all six flags included.
        return "Free(selection=" + this.selection + ")";
    }
}
