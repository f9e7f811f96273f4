/*
 * Immutable offer pairing a price string with a discount percent that the constructor always sets
 * to 40, so two offers differ only by price; equality, hash and text form use both fields.
 */
package app.subscription2;

import kotlin.jvm.internal.Intrinsics;

public final class BlackFridayOffer {
    public final String price;
    public final int discountPercent;

    public BlackFridayOffer(String price) {
        this.price = price;
        this.discountPercent = 40;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BlackFridayOffer)) {
            return false;
        }

        final BlackFridayOffer blackFridayOffer = (BlackFridayOffer) object;
        if (!Intrinsics.areEqual(this.price, blackFridayOffer.price)) {
            return false;
        }

        return this.discountPercent == blackFridayOffer.discountPercent;
    }

    @Override
    public final int hashCode() {
        // Gives price.hashCode() * 31 + 40 for every instance, since discountPercent is fixed.
        int result = this.price.hashCode();
        result = result * 31 + Integer.hashCode(this.discountPercent);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BlackFridayOffer(");

        stringBuilder.append("price=");
        // Example output: BlackFridayOffer(price=X, discountPercent=40), with price printed as
        // given and null printed as "null".
        stringBuilder.append(this.price);
        stringBuilder.append(", ");

        stringBuilder.append("discountPercent=");
        stringBuilder.append(this.discountPercent);

        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
