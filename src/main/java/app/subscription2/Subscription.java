/*
 * Immutable paid offer for one plan, holding its name, an OfferSelection, a BlackFridayOffer, a
 * background int, monthly and annual ProductDetails from Google Play Billing, a trial flag and
 * three price strings. withSelection yields a new value with a different selection and everything
 * else shared. Equality and hash depend only on planName and selection, so two values for the same
 * plan with matching active flags are equal even if prices or product details differ.
 */
package app.subscription2;

import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

public final class Subscription extends Offer {
    public final String planName;
    public final OfferSelection selection;
    public final BlackFridayOffer blackFridayOffer;
    public final int background;
    public final ProductDetails monthDetails;
    public final ProductDetails annualDetails;
    public final boolean isTrialPeriod;
    /**
     * The three price strings are stored verbatim; this class never parses or compares them.
     */
    public final String pricePerMonth;
    public final String priceAnnually;
    public final String priceAnnuallyPerMonth;

    /**
     * Stores each argument as given, without null checks; planName and selection must be non-null
     * for hashCode to work.
     */
    public Subscription(
            String planName,
            OfferSelection selection,
            BlackFridayOffer blackFridayOffer,
            int background,
            ProductDetails monthDetails,
            ProductDetails annualDetails,
            boolean isTrialPeriod,
            String pricePerMonth,
            String priceAnnually,
            String priceAnnuallyPerMonth
    ) {
        this.planName = planName;
        this.selection = selection;
        this.blackFridayOffer = blackFridayOffer;
        this.background = background;
        this.monthDetails = monthDetails;
        this.annualDetails = annualDetails;
        this.isTrialPeriod = isTrialPeriod;
        this.pricePerMonth = pricePerMonth;
        this.priceAnnually = priceAnnually;
        this.priceAnnuallyPerMonth = priceAnnuallyPerMonth;
    }

    // Copy of the subscription with every field kept except the selection.
    public static Subscription withSelection(Subscription subscription, OfferSelection selection) {
        String planName = subscription.planName;
        BlackFridayOffer blackFridayOffer = subscription.blackFridayOffer;
        int background = subscription.background;
        ProductDetails monthDetails = subscription.monthDetails;
        ProductDetails annualDetails = subscription.annualDetails;
        boolean isTrialPeriod = subscription.isTrialPeriod;
        String pricePerMonth = subscription.pricePerMonth;
        String priceAnnually = subscription.priceAnnually;
        String priceAnnuallyPerMonth = subscription.priceAnnuallyPerMonth;
        // Throws NullPointerException for a null planName before building the copy; the new
        // selection itself is not checked.
        Intrinsics.checkNotNullParameter(planName, "planName");
        // The ProductDetails and BlackFridayOffer references are reused, not duplicated, so both
        // values point at the same objects.
        return new Subscription(
                planName,
                selection,
                blackFridayOffer,
                background,
                monthDetails,
                annualDetails,
                isTrialPeriod,
                pricePerMonth,
                priceAnnually,
                priceAnnuallyPerMonth
        );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Subscription)) {
            return false;
        }
        final Subscription sub = (Subscription) object;
        // Through OfferSelection.equals this compares only planName and the two active flags; the
        // trial flag, prices, background and details are ignored.
        if (Intrinsics.areEqual(this.planName, sub.planName)
                && Intrinsics.areEqual(this.selection, sub.selection)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the two hashes rather than folding them, which stays consistent with equals because
        // both parts come from the compared fields.
        int result = this.planName.hashCode();
        result = result + this.selection.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Every field is printed, including those equals ignores, so the text can differ between
        // equal values.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Subscription(");

        stringBuilder.append("planName=");
        stringBuilder.append(this.planName);
        stringBuilder.append(", ");

        stringBuilder.append("selection=");
        stringBuilder.append(this.selection);
        stringBuilder.append(", ");

        stringBuilder.append("blackFridayOffer=");
        stringBuilder.append(this.blackFridayOffer);
        stringBuilder.append(", ");

        stringBuilder.append("background=");
        stringBuilder.append(this.background);
        stringBuilder.append(", ");

        stringBuilder.append("monthDetails=");
        stringBuilder.append(this.monthDetails);
        stringBuilder.append(", ");

        stringBuilder.append("annualDetails=");
        stringBuilder.append(this.annualDetails);
        stringBuilder.append(", ");

        stringBuilder.append("isTrialPeriod=");
        stringBuilder.append(this.isTrialPeriod);
        stringBuilder.append(", ");

        stringBuilder.append("pricePerMonth=");
        stringBuilder.append(this.pricePerMonth);
        stringBuilder.append(", ");

        stringBuilder.append("priceAnnually=");
        stringBuilder.append(this.priceAnnually);
        stringBuilder.append(", ");

        stringBuilder.append("priceAnnuallyPerMonth=");
        stringBuilder.append(this.priceAnnuallyPerMonth);

        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
