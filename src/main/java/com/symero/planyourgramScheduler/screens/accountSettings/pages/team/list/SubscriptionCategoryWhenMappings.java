/*
 * Maps SubscriptionCategory ordinals to branch numbers: plann_default to 1, linktree to 2, and
 * every other constant to 0.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public abstract class SubscriptionCategoryWhenMappings {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        int[] iArr = new int[SubscriptionCategory.values().length];
        // A NoSuchFieldError for an absent constant is caught, leaving that slot at 0 while the
        // table still loads.
        try {
            iArr[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = iArr;
    }
}
