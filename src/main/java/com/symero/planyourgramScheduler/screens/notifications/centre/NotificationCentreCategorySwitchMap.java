/*
 * Lookup from a SubscriptionCategory ordinal to a case number: plann_default is 1, linktree 2, any
 * other constant 0. Each entry sits in its own try block, so a constant missing at run time leaves
 * only its own slot at 0.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public abstract class NotificationCentreCategorySwitchMap {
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
