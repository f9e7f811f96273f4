/*
 * Maps each SubscriptionCategory ordinal to a switch case number: plann_default gives 1, linktree
 * gives 2, and any other constant stays 0.
 */
package com.symero.planyourgramScheduler.screens.accountSettings;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public abstract class SubscriptionCategoryMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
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
