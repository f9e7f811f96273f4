/*
 * Lookup table for switching on SubscriptionCategory, indexed by each constant's ordinal.
 */
package app.subscription;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public abstract class SubscriptionCategoryMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    // Maps each SubscriptionCategory ordinal to its switch case index.
    static {
        // The array is sized to the enum at run time, so plann_default maps to 1, linktree to 2
        // and any other constant to 0. A constant missing at run time throws NoSuchFieldError,
        // which is caught so the table still builds.
        int[] ordinals = new int[SubscriptionCategory.values().length];
        try {
            ordinals[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = ordinals;
    }
}
