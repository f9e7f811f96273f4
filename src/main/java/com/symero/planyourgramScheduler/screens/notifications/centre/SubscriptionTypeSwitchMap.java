/*
 * Lookup from a SubscriptionType ordinal to a case number with a single entry: linktree_premium is
 * 1 and every other type 0. The try block lets a constant missing at run time leave the whole
 * table at zero.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public abstract class SubscriptionTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType;

    static {
        int[] ordinals = new int[SubscriptionType.values().length];
        try {
            ordinals[SubscriptionType.linktree_premium.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType = ordinals;
    }
}
