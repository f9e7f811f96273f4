/*
 * Static table from SubscriptionCategory ordinal to a case number: plann_default is 1 and linktree
 * is 2. Every other category stays 0.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public abstract class SubscriptionCategorySwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        int[] iArr = new int[SubscriptionCategory.values().length];
        // Each entry is guarded on its own, so a category that is absent at run time leaves only
        // its slot at 0.
        try {
            iArr[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = iArr;
    }
}
