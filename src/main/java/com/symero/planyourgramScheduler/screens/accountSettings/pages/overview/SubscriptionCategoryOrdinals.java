/*
 * Lookup table used when switching on SubscriptionCategory. It turns each constant's ordinal into
 * a small case number, so a switch keeps working even if the enum's order changes. The table is
 * filled once, when the class is first loaded.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

// Maps SubscriptionCategory ordinals to switch case numbers.
public abstract class SubscriptionCategoryOrdinals {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        // Sized to the enum's runtime length. Every slot starts at 0, and 0 stays the value for
        // any constant not listed below.
        int[] mapping = new int[SubscriptionCategory.values().length];
        try {
            mapping[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = mapping;
    }
}
